/*
 * Holds five request values (refid, commenttype, tabtype, page and size), all set together by the
 * constructor. The fields are public and also have plain getters and setters that return nothing,
 * so a caller can change one value, such as page, on an existing object.
 */
package com.renraria.base_component.mvp.community.request;

public class CommentListReq{

    public String refid;
    public int commenttype;
    public int tabtype;
    public int page;
    public int size;

    /**
     * Nothing is checked: a null refid and a zero or negative page or size are stored as given.
     */
    public CommentListReq(String refid, int commenttype, int tabtype, int page, int size) {
        this.refid = refid;
        this.commenttype = commenttype;
        this.tabtype = tabtype;
        this.page = page;
        this.size = size;
    }

    public int getCommenttype() {
        return commenttype;
    }

    public void setCommenttype(int commenttype) {
        this.commenttype = commenttype;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getRefid() {
        return refid;
    }

    public void setRefid(String refid) {
        this.refid = refid;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTabtype() {
        return tabtype;
    }

    public void setTabtype(int tabtype) {
        this.tabtype = tabtype;
    }
}
