// Stand-in for Umeng share (com.umeng.socialize), not served on Maven Central:
// what a share carries: a link or an image with its title, description and thumbnail.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    protected final String url;
    protected String title;
    protected String description;
    protected UMImage thumb;

    protected BaseMediaObject(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
