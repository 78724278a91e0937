/*
 * Holds the parameters of a reply-list request: a root id, a comment id, a user id and a page
 * size, all set by the constructor. Each setter returns the same instance, so fields can be
 * changed in a chain such as new PostReplyReq(r, c, u, 10).setSize(20).
 */
package com.renraria.community.mvp.bean.request;

public class PostReplyReq {
    public String rootid;
    public String commentid;
    public String uid;
    public int size;

    public PostReplyReq(String rootid, String commentid, String uid, int size) {
        this.rootid = rootid;
        this.commentid = commentid;
        this.uid = uid;
        this.size = size;
    }

    public String getCommentid() {
        return commentid;
    }

    public String getRootid() {
        return rootid;
    }

    public int getSize() {
        return size;
    }

    public String getUid() {
        return uid;
    }

    public PostReplyReq setCommentid(String commentid) {
        this.commentid = commentid;
        return this;
    }

    public PostReplyReq setRootid(String rootid) {
        this.rootid = rootid;
        return this;
    }

    public PostReplyReq setSize(int size) {
        this.size = size;
        return this;
    }

    public PostReplyReq setUid(String uid) {
        this.uid = uid;
        return this;
    }
}
