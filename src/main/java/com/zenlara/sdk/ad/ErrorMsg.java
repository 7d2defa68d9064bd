package com.zenlara.sdk.ad;

/**
 * SDK错误码
 */
public enum ErrorMsg {

    /**
     * 请求失败且没有HTTP状态码(连接被拒、超时)
     */
    ServerError(-1);

    private final int code;

    ErrorMsg(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
