/*
 * Holds one like message: the liker's profile fields, the message text and time, a read flag, and
 * the liked target given by targetid, targettype, targetimgurl, postingtype and producttype. Per
 * the class comment, status matters only as zero versus non-zero, and the bean offers no helper
 * for that test. All fields are public and have getters only.
 */
package com.renraria.user.mvp.bean.message;

/**
 * One like received on a post (targettype 1) or product (targettype 3). status other than 0 means
 * the post was deleted.
 */
public class MessageLikeBean {
    public String messageid;
    public String userid;
    public String nickname;
    public String imageurl;
    public int identity;
    public String content;
    public String targetid;
    public int targettype;
    public int producttype;
    public int status;
    public String targetimgurl;
    public int postingtype;
    public long sendtime;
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

    public String getTargetid() {
        return targetid;
    }

    public int getTargettype() {
        return targettype;
    }

    public int getProducttype() {
        return producttype;
    }

    public int getStatus() {
        return status;
    }

    public String getTargetimgurl() {
        return targetimgurl;
    }

    public int getPostingtype() {
        return postingtype;
    }

    public long getSendtime() {
        return sendtime;
    }

    public boolean isIsread() {
        return isread;
    }
}
