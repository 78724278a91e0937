/*
 * Request for one page of comments on an action. Unlike ColumnVideoCommentReq, the constructor
 * takes page and size first.
 */
package com.renraria.community.mvp.bean.request;

/**
 * 小组动态评论列表
 */
public class GroupActionCommentListReq {
    public int page;
    public int size;
    public String actionid;
    public String uid;

    public GroupActionCommentListReq(int page, int size, String actionid, String uid) {
        this.page = page;
        this.size = size;
        this.actionid = actionid;
        this.uid = uid;
    }
}
