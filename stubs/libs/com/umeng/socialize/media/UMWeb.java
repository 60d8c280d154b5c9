/*
 * A small stand-in for the Umeng share library (com.umeng.socialize), written for this project.
 * It holds only the members the app calls: a web link with title, thumbnail and description.
 */
package com.umeng.socialize.media;

/**
 * A web page to share.
 */
public class UMWeb {

    private final String url;
    private String title;
    private UMImage thumb;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
