/*
 * Serializable paged request adding commentid and uid to ListReq's page and size.
 */
package com.renraria.community.mvp.bean.request;

import com.renraria.base_component.mvp.bean.request.ListReq;

import java.io.Serializable;

public class CommentDetailReq extends ListReq implements Serializable {

    /**
     * Fixed stream version; changing it breaks deserialization of instances written earlier.
     */
    public static final long serialVersionUID = 1098652656923242636L;

    public String commentid;

    public String uid;

    /**
     * Only paging is set here; commentid and uid stay null until their setters run, and only
     * setUid returns this.
     */
    public CommentDetailReq(int page, int size) {
        super(page, size);
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public CommentDetailReq setUid(String uid) {
        this.uid = uid;
        return this;
    }
}
