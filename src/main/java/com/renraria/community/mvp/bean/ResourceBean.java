/*
 * Describes one media item of a post: URLs for the resource, the cover and a GIF, width and
 * height, position, labels, videotime and play count. PostingDetailVO reads the first item of its
 * list for its cover URL and video URL. Setters for id, index, labels, remainNumber, resourceurl,
 * type and the hide-tag flag return this for chaining, and the rest return void.
 */
package com.renraria.community.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class ResourceBean implements Serializable {

    /**
     * Fixed serialization version; keeping it lets streams written by this class be read after
     * compatible field changes, while changing it makes them unreadable.
     */
    public static final long serialVersionUID = -8136714681720891787L;

    /**
     * Returned by PostingDetailVO.getCoverImgUrl when this is the first entry; a null here comes
     * back as null, not as the empty string.
     */
    public String coverpageimgurl;

    public String gifurl;

    public int height;

    public String id;

    public int index;

    public List<LabelBean> labellist;

    /**
     * Returned unchanged by PostingDetailVO.getVideoUrl when this is the first entry.
     */
    public String resourceurl;

    public int type;

    public int width;

    public int videotime;

    public int playcount;

    // 是否隐藏图片标签
    public boolean isHideTag;

    /**
     * Plain int with no checks in its setter; nothing here derives it from the other fields.
     */
    public int remainNumber;

    public String getCoverpageimgurl() {
        return coverpageimgurl;
    }

    public String getGifurl() {
        return gifurl;
    }

    public int getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public List<LabelBean> getLabellist() {
        return labellist;
    }

    public int getPlaycount() {
        return playcount;
    }

    public int getRemainNumber() {
        return remainNumber;
    }

    public String getResourceurl() {
        return resourceurl;
    }

    public int getType() {
        return type;
    }

    public int getVideotime() {
        return videotime;
    }

    public int getWidth() {
        return width;
    }

    public boolean isHideTag() {
        return isHideTag;
    }

    public void setCoverpageimgurl(String coverpageimgurl) {
        this.coverpageimgurl = coverpageimgurl;
    }

    public void setGifurl(String gifurl) {
        this.gifurl = gifurl;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public ResourceBean setHideTag(boolean hideTag) {
        isHideTag = hideTag;
        return this;
    }

    public ResourceBean setId(String id) {
        this.id = id;
        return this;
    }

    public ResourceBean setIndex(int index) {
        this.index = index;
        return this;
    }

    public ResourceBean setLabellist(List<LabelBean> labellist) {
        this.labellist = labellist;
        return this;
    }

    public void setPlaycount(int playcount) {
        this.playcount = playcount;
    }

    public ResourceBean setRemainNumber(int remainNumber) {
        this.remainNumber = remainNumber;
        return this;
    }

    public ResourceBean setResourceurl(String resourceurl) {
        this.resourceurl = resourceurl;
        return this;
    }

    public ResourceBean setType(int type) {
        this.type = type;
        return this;
    }

    public void setVideotime(int videotime) {
        this.videotime = videotime;
    }

    public void setWidth(int width) {
        this.width = width;
    }

}
