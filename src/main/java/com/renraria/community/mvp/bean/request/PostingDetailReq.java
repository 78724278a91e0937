/*
 * Identifies a single posting by id on top of the shared user-id request type, whose constructor
 * is always given null here.
 */
package com.renraria.community.mvp.bean.request;

import com.renraria.base_component.mvp.community.request.UIDReq;

public class PostingDetailReq extends UIDReq {
    public String postingid;
    public PostingDetailReq(String postingid) {
        super(null);
        this.postingid = postingid;
    }

    public String getPostingid() {
        return postingid;
    }

    public void setPostingid(String postingid) {
        this.postingid = postingid;
    }
}
