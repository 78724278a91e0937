/*
 * Read-only list row whose six public fields are exposed through getters. publishtime is kept as
 * the raw string, and commentcount reads 0 when it was never filled.
 */
package com.renraria.community.mvp.bean;

/**
 * 资讯列表条目
 */
public class CommunityNewsListBean {
    public String id;
    public String title;
    public String coverurl;
    public String publisher;
    public String publishtime;
    public int commentcount;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverurl() {
        return coverurl;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public int getCommentcount() {
        return commentcount;
    }
}
