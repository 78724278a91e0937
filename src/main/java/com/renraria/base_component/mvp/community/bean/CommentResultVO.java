/*
 * Serializable result that carries only a comment id, through a plain getter and setter.
 */
package com.renraria.base_component.mvp.community.bean;

import java.io.Serializable;

public class CommentResultVO implements Serializable {

    /**
     * 评论ID
     */
    public String commentid;

    public String getCommentid() {
        return commentid;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }
}
