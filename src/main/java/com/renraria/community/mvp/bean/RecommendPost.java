/*
 * Pairs a PostListBean with an int type; nothing here checks or interprets type.
 */
package com.renraria.community.mvp.bean;

public class RecommendPost {

    public PostListBean post;
    public int type;

    public PostListBean getPost() {
        return post;
    }

    public int getType() {
        return type;
    }

    public void setPost(PostListBean post) {
        this.post = post;
    }

    public void setType(int type) {
        this.type = type;
    }

}
