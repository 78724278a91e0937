/*
 * Request that extends UIDReq, passing null to its constructor, and carries one id. The
 * constructor, getPostingid and setPostingid all read or write the commentid field.
 */
package com.renraria.community.mvp.bean;

import com.renraria.base_component.mvp.community.request.UIDReq;

public class SneakerGetFirstItemData extends UIDReq {
    public String commentid;

    public SneakerGetFirstItemData(String postingid) {
        super(null);
        this.commentid = postingid;
    }

    public String getPostingid() {
        return commentid;
    }

    public void setPostingid(String postingid) {
        this.commentid = postingid;
    }

}
