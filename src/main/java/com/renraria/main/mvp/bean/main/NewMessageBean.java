package com.renraria.main.mvp.bean.main;

/**
 * Unread message counts of the tab bar's badge.
 */
public class NewMessageBean {
    public int fanscount;
    public int likecount;
    public int commentcount;
    public int totalcount;

    public int getTotalcount() {
        return totalcount;
    }
}
