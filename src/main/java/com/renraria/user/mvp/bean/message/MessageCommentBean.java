/*
 * Describes one received comment message. The sender is given by userid, nickname, imageurl and
 * identity, and the message has its content and the two comment texts from the class comment. What
 * it points at is given by targetid, targettype, targetimgurl, postingtype and producttype.
 * sendtime is a long and isread a boolean. All values are public fields that the getters return
 * unchanged, and there are no setters.
 */
package com.renraria.user.mvp.bean.message;

/**
 * One comment or reply received: othercomment/othercommentid are the other user's comment,
 * selfcomment the viewer's text it answers (may be empty).
 */
public class MessageCommentBean {
    public String messageid;
    public String userid;
    public String nickname;
    public String imageurl;
    public int identity;
    public String content;
    public String selfcomment;
    public String othercomment;
    public String othercommentid;
    public String targetid;
    public int targettype;
    public String targetimgurl;
    public int postingtype;
    public int producttype;
    public int status;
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

    public String getSelfcomment() {
        return selfcomment;
    }

    public String getOthercomment() {
        return othercomment;
    }

    public String getOthercommentid() {
        return othercommentid;
    }

    public String getTargetid() {
        return targetid;
    }

    public int getTargettype() {
        return targettype;
    }

    public String getTargetimgurl() {
        return targetimgurl;
    }

    public int getPostingtype() {
        return postingtype;
    }

    public int getProducttype() {
        return producttype;
    }

    public int getStatus() {
        return status;
    }

    public long getSendtime() {
        return sendtime;
    }

    /**
     * Named isIsread because the field is itself called isread and boolean getters take the is
     * prefix.
     */
    public boolean isIsread() {
        return isread;
    }
}
