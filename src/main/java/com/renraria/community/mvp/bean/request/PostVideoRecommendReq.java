/*
 * Bundles the inputs of a recommended-video query: the posting id it starts from, the user id, and
 * the page number and page size. The constructor sets all four, and each setter returns this so
 * values can be adjusted in a chain.
 */
package com.renraria.community.mvp.bean.request;

public class PostVideoRecommendReq {
    public String postingid;
    public String uid;
    public int page;
    public int size;

    public PostVideoRecommendReq(String postingid, String uid, int page, int size) {
        this.postingid = postingid;
        this.uid = uid;
        this.page = page;
        this.size = size;
    }

    public int getPage() {
        return page;
    }

    public String getPostingid() {
        return postingid;
    }

    public int getSize() {
        return size;
    }

    public String getUid() {
        return uid;
    }

    public PostVideoRecommendReq setPage(int page) {
        this.page = page;
        return this;
    }

    public PostVideoRecommendReq setPostingid(String postingid) {
        this.postingid = postingid;
        return this;
    }

    public PostVideoRecommendReq setSize(int size) {
        this.size = size;
        return this;
    }

    public PostVideoRecommendReq setUid(String uid) {
        this.uid = uid;
        return this;
    }
}
