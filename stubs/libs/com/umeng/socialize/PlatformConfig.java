/*
 * A small stand-in for the Umeng share library (com.umeng.socialize), written for this project.
 * It holds only the members the app calls: setWeixin keeps the WeChat app id and secret.
 */
package com.umeng.socialize;

/**
 * Share platform keys. The stand-in shares nothing, so the keys are only kept.
 */
public class PlatformConfig {

    private static String weixinAppId;
    private static String weixinAppSecret;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }
}
