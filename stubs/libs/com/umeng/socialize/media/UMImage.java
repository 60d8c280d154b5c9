/*
 * A small stand-in for the Umeng share library (com.umeng.socialize), written for this project.
 * The app only declares a field of this type (never set, so the thumbnail passed is null), so
 * the stand-in holds no members.
 */
package com.umeng.socialize.media;

/**
 * An image attached to a share.
 */
public class UMImage {
}
