/*
 * Holds four unread counters as public ints that the getters return unchanged; the bean does not
 * add the three per-type counts into totalcount.
 */
package com.renraria.user.mvp.bean.message;

/**
 * Unread counts of the message tab.
 */
public class MessageHomeBean {
    public int fanscount;
    public int likecount;
    public int commentcount;
    public int totalcount;

    public int getFanscount() {
        return fanscount;
    }

    public int getLikecount() {
        return likecount;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public int getTotalcount() {
        return totalcount;
    }
}
