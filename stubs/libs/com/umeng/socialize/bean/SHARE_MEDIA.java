/*
 * A small stand-in for the Umeng share library (com.umeng.socialize), written for this project.
 * It holds only the members the app calls: the WEIXIN platform.
 */
package com.umeng.socialize.bean;

/**
 * Share platforms.
 */
public enum SHARE_MEDIA {
    WEIXIN
}
