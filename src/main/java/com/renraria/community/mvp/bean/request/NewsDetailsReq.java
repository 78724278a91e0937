/*
 * Request holding a newsid and a uid; the one-argument constructor sets only newsid, so uid stays
 * null until setUid is called, and both setters chain.
 */
package com.renraria.community.mvp.bean.request;

public class NewsDetailsReq {
    public String newsid;
    public String uid;

    public String getNewsid() {
        return newsid;
    }

    public String getUid() {
        return uid;
    }

    public NewsDetailsReq setNewsid(String newsid) {
        this.newsid = newsid;
        return this;
    }

    public NewsDetailsReq setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public NewsDetailsReq() {
    }

    public NewsDetailsReq(String newsid) {
        this.newsid = newsid;
    }
}
