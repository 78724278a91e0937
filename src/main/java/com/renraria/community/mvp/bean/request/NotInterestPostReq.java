/*
 * Serializable request carrying one postingid, given to the constructor and replaceable through
 * the chaining setPostingid; Java derives its serialVersionUID.
 */
package com.renraria.community.mvp.bean.request;

import java.io.Serializable;

public class NotInterestPostReq implements Serializable {
    public String postingid;

    public NotInterestPostReq(String postingid) {
        this.postingid = postingid;
    }

    public String getPostingid() {
        return postingid;
    }

    public NotInterestPostReq setPostingid(String postingid) {
        this.postingid = postingid;
        return this;
    }
}
