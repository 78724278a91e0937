/*
 * Serializable detail of a topic: description, id, image URL, participation count, name, offline
 * flag, post count and share model. Setters return this for chaining, and a static getter exposes
 * the fixed serialVersionUID.
 */
package com.renraria.community.mvp.bean;

import com.renraria.base_component.mvp.community.AppShareModel;

import java.io.Serializable;

public class TopicDetailBean implements Serializable {

    /**
     * Changing this value makes previously serialized copies fail to deserialize.
     */
    public static final long serialVersionUID = -5369988371629255871L;

    public String description;

    public String id;

    public String imgurl;

    /**
     * Kept as a String while postingcount is an int, so any numeric use needs parsing, and nothing
     * here ensures the text is numeric.
     */
    public String joindiscussnum;

    public String name;

    /**
     * Plain int flag; the class offers no boolean view of it, so callers compare the value
     * themselves.
     */
    public int offline;

    public int postingcount;

    /**
     * AppShareModel must itself be serializable for this object to serialize.
     */
    public AppShareModel shareinfo;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getJoindiscussnum() {
        return joindiscussnum;
    }

    public String getName() {
        return name;
    }

    public int getOffline() {
        return offline;
    }

    public int getPostingcount() {
        return postingcount;
    }

    public AppShareModel getShareinfo() {
        return shareinfo;
    }

    public TopicDetailBean setDescription(String description) {
        this.description = description;
        return this;
    }

    public TopicDetailBean setId(String id) {
        this.id = id;
        return this;
    }

    public TopicDetailBean setImgurl(String imgurl) {
        this.imgurl = imgurl;
        return this;
    }

    public TopicDetailBean setJoindiscussnum(String joindiscussnum) {
        this.joindiscussnum = joindiscussnum;
        return this;
    }

    public TopicDetailBean setName(String name) {
        this.name = name;
        return this;
    }

    public TopicDetailBean setOffline(int offline) {
        this.offline = offline;
        return this;
    }

    public TopicDetailBean setPostingcount(int postingcount) {
        this.postingcount = postingcount;
        return this;
    }

    public TopicDetailBean setShareinfo(AppShareModel shareinfo) {
        this.shareinfo = shareinfo;
        return this;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
