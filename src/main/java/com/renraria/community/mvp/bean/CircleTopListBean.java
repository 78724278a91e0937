package com.renraria.community.mvp.bean;

import java.io.Serializable;

/**
 * A pinned (type 1) or featured (type 2) post shown in a circle's header; tag 1 is a post, other
 * tags a drawing; postingtype 0 image post, 1 video post.
 */
public class CircleTopListBean implements Serializable {
    public String id;
    public int postingtype;
    public int type;
    public int tag;
    public String content;

    public String getId() {
        return id;
    }

    public int getPostingtype() {
        return postingtype;
    }

    public int getType() {
        return type;
    }

    public int getTag() {
        return tag;
    }

    public String getContent() {
        return content;
    }
}
