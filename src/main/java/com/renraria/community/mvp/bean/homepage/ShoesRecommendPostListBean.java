/*
 * Holds one recommended post as a Serializable bean: id, text, publisher name, counts of browses,
 * comments and likes, and a resource type with its URL.
 */
package com.renraria.community.mvp.bean.homepage;

import java.io.Serializable;

public class ShoesRecommendPostListBean implements Serializable {
    /**
     * The fixed id keeps copies serialized earlier readable after compatible class changes.
     * Changing the number makes them fail with InvalidClassException.
     */
    public static final long serialVersionUID = -8591062316477456075L;

    /**
     * browsecount : 0
     * commentcount : 0
     * content : test
     * id : test
     * likecount : 0
     * publishername : test
     * resourcetype : 1
     * resourceurl : test
     */

    public int browsecount;
    public int commentcount;
    public String content;
    public String id;
    public int likecount;
    public String publishername;
    /**
     * resourceurl is read together with this code. Nothing here checks that the code is one of the
     * two values listed.
     */
    public int resourcetype;      //资源类型 1 视频 2 cover
    public String resourceurl;

    public int getBrowsecount() {
        return browsecount;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public int getLikecount() {
        return likecount;
    }

    public String getPublishername() {
        return publishername;
    }

    public int getResourcetype() {
        return resourcetype;
    }

    public String getResourceurl() {
        return resourceurl;
    }

    /**
     * Setters return void and store values as given. Counts are plain ints with no lower bound.
     */
    public void setBrowsecount(int browsecount) {
        this.browsecount = browsecount;
    }

    public void setCommentcount(int commentcount) {
        this.commentcount = commentcount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLikecount(int likecount) {
        this.likecount = likecount;
    }

    public void setPublishername(String publishername) {
        this.publishername = publishername;
    }

    public void setResourcetype(int resourcetype) {
        this.resourcetype = resourcetype;
    }

    public void setResourceurl(String resourceurl) {
        this.resourceurl = resourceurl;
    }
}
