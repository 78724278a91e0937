package com.renraria.user.mvp.bean.message;

/**
 * Latest system or activity notification, with the unread count of its type.
 */
public class MessageSystemAndActiveBean {
    public String title;
    public long sendtime;
    public int nums;

    public String getTitle() {
        return title;
    }

    public long getSendtime() {
        return sendtime;
    }

    public int getNums() {
        return nums;
    }
}
