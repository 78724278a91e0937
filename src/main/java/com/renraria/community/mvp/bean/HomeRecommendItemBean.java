/*
 * Stores one recommended content item (ids, title, publisher, times, media URLs, counts, a like
 * flag, identity and share data) as public fields with getters and setters. The fixed
 * serialVersionUID keeps serialized copies readable across compatible field changes, and the
 * nested AppShareModel is serialized together with the item. Only setResourceurl returns this;
 * every other setter returns void.
 */
package com.renraria.community.mvp.bean;

import com.renraria.base_component.mvp.community.AppShareModel;

import java.io.Serializable;

public class HomeRecommendItemBean implements Serializable {
    /**
     * Java serialization finds this static final long by its exact name. While it stays unchanged,
     * a field added later loads as its default (null or 0) from older streams instead of causing
     * InvalidClassException.
     */
    public static final long serialVersionUID = 7766575273629791704L;
    public String id;
    public String title;
    public String publisher;
    public String publisherid;
    public String publishtime;
    public String coverurl;
    public String gifurl;
    /**
     * Plain int; this class defines no set of values for it and does not check it.
     */
    public int filetype;
    public int commentnum;
    public int likenum;
    public int readcount;
    /**
     * Stored as an int rather than a boolean, so any value is accepted; nothing here limits it to
     * 0 and 1.
     */
    public int islike;
    public int identity;
    public String name;
    public String headimgurl;

    public String resourceurl;
    /**
     * Serializing an item whose shareinfo is non-null succeeds only if that object is Serializable
     * at runtime; otherwise writeObject throws NotSerializableException.
     */
    public AppShareModel shareinfo;





    public int getCommentnum() {
        return commentnum;
    }

    public String getCoverurl() {
        return coverurl;
    }

    public int getFiletype() {
        return filetype;
    }

    public String getGifurl() {
        return gifurl;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getId() {
        return id;
    }

    public int getIdentity() {
        return identity;
    }

    public int getIslike() {
        return islike;
    }

    public int getLikenum() {
        return likenum;
    }

    public String getName() {
        return name;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getPublisherid() {
        return publisherid;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public int getReadcount() {
        return readcount;
    }

    public String getResourceurl() {
        return resourceurl;
    }

    public AppShareModel getShareinfo() {
        return shareinfo;
    }

    public String getTitle() {
        return title;
    }

    public void setCommentnum(int commentnum) {
        this.commentnum = commentnum;
    }

    public void setCoverurl(String coverurl) {
        this.coverurl = coverurl;
    }

    public void setFiletype(int filetype) {
        this.filetype = filetype;
    }

    public void setGifurl(String gifurl) {
        this.gifurl = gifurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }

    public void setLikenum(int likenum) {
        this.likenum = likenum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setPublisherid(String publisherid) {
        this.publisherid = publisherid;
    }

    public void setPublishtime(String publishtime) {
        this.publishtime = publishtime;
    }

    public void setReadcount(int readcount) {
        this.readcount = readcount;
    }

    /**
     * Returns this, so it can start or continue a chain, unlike the void setters around it.
     */
    public HomeRecommendItemBean setResourceurl(String resourceurl) {
        this.resourceurl = resourceurl;
        return this;
    }

    public void setShareinfo(AppShareModel shareinfo) {
        this.shareinfo = shareinfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
