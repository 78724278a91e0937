/*
 * Holds one follower message: the fan's profile fields, the message text and time, a read flag and
 * the relation status from the class comment. status is the only field with a setter, so callers
 * can change the relation in place, for example from 0 to 1, without rebuilding the bean.
 */
package com.renraria.user.mvp.bean.message;

/**
 * One new-follower message. status is the viewer's relation to the fan: 0 not following, 1
 * following, 2 mutual.
 */
public class MessageFanBean {
    public String messageid;
    public String userid;
    public String nickname;
    public String imageurl;
    public int identity;
    public String content;
    public long sendtime;
    public int status;
    public boolean isread;

    public String getMessageid() {
        return messageid;
    }

    public String getUserid() {
        return userid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getImageurl() {
        return imageurl;
    }

    public int getIdentity() {
        return identity;
    }

    public String getContent() {
        return content;
    }

    public long getSendtime() {
        return sendtime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isIsread() {
        return isread;
    }
}
