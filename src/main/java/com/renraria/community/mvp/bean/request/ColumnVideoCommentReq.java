/*
 * Request for one page of comments. Every field is set once in the constructor, and page is the
 * only field with a getter.
 */
package com.renraria.community.mvp.bean.request;

/**
 * 专栏文章/视频评论列表
 */
public class ColumnVideoCommentReq {
    public String detailid;
    public String uid;
    public int page;
    public int size;

    public ColumnVideoCommentReq(String detailid, String uid, int page, int size) {
        this.detailid = detailid;
        this.uid = uid;
        this.page = page;
        this.size = size;
    }

    public int getPage() {
        return page;
    }
}
