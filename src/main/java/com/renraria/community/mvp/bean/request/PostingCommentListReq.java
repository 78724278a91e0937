/*
 * Extends the posting-detail request with paging for a comment list: page, size, a page type and
 * an optional comment id. The posting id goes to the parent constructor, and commentid stays null
 * until setCommentid is called.
 */
package com.renraria.community.mvp.bean.request;

public class PostingCommentListReq extends PostingDetailReq {
    public int page;
    public int size;
    public int pagetype;
    public String commentid;

    public static final int POST_TYPE_IMAGE = 1;
    public static final int POST_TYPE_VIDEO = 2;

    public PostingCommentListReq(String postingid, int pagetype, int page, int size) {
        super(postingid);
        this.pagetype = pagetype;
        this.page = page;
        this.size = size;
    }

    public String getCommentid() {
        return commentid;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public PostingCommentListReq setCommentid(String commentid) {
        this.commentid = commentid;
        return this;
    }

    public PostingCommentListReq setPage(int page) {
        this.page = page;
        return this;
    }

    /**
     * Unlike the other setters this one returns nothing, so it cannot take part in a chain.
     */
    public void setSize(int size) {
        this.size = size;
    }
}
