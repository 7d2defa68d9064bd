package com.zenlara.sdk.ad.http;

public class HttpEnum {

    public enum HttpStatus {

        /**
         * 下载(文件、图片)失败
         */
        REQUEST_ERROE(-2);

        private final int value;

        HttpStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
