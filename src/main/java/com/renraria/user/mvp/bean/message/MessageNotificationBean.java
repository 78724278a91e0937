/*
 * Holds a notification's id, title, body, link and send time. isread is kept as an int rather than
 * a boolean, so a read check compares getIsread() with 1.
 */
package com.renraria.user.mvp.bean.message;

/**
 * One system or activity notification. isread is 1 when read, 0 when not.
 */
public class MessageNotificationBean {
    public String msgid;
    public String title;
    public String content;
    public String link;
    public long sendtime;
    public int isread;

    public String getMsgid() {
        return msgid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public long getSendtime() {
        return sendtime;
    }

    public int getIsread() {
        return isread;
    }
}
