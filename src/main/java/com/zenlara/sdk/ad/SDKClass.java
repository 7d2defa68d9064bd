package com.zenlara.sdk.ad;

/**
 * 类路径上的第三方广告SDK
 */
public class SDKClass {

    /**
     * 是否集成了广点通(GDT)SDK
     */
    public static boolean hasGDT = hasClass("com.qq.e.comm.managers.GDTADManager");

    private static boolean hasClass(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
