/*
 * Plain request with a postingid and paging values; uid is optional and is set by the
 * four-argument constructor.
 */
package com.renraria.community.mvp.bean.request;

public class PostRecommendReq {
    public String postingid;
    public int page;
    public int size;
    public String uid;

    /**
     * uid stays null with this constructor.
     */
    public PostRecommendReq(String postingid, int page, int size) {
        this.postingid = postingid;
        this.page = page;
        this.size = size;
    }

    public PostRecommendReq(String postingid, int page, int size, String uid) {
        this.postingid = postingid;
        this.page = page;
        this.size = size;
        this.uid = uid;
    }
}
