/*
 * Plain data for one product comment: author, time, content, counts, like state and the first few
 * replies. Every field except identity has a setter, so a shown comment can be updated in place.
 * identity can be read only through its getter.
 */
package com.renraria.product.mvp.bean;

import com.renraria.base_component.mvp.community.bean.ReplyVO;
import java.util.List;

/**
 * 商品评论：attitudestatus 3 为已点赞；replylist 为前几条回复
 */
public class ProductCommentVO {

    public String commentid;
    public String userid;
    public String username;
    public String userimgurl;
    public String commenttime;
    public String content;
    public int commenttype;
    /**
     * replycount and replylist are separate fields, so the count is not derived from the list's
     * size.
     */
    public int replycount;
    public int attitudecount;
    /**
     * Compared with 3 for the liked state. attitudestatus and attitudecount have independent
     * setters, so a local like change must update both to keep them consistent.
     */
    public int attitudestatus;
    public List<ReplyVO> replylist;
    public int identity;

    public String getCommentid() {
        return commentid;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getUserimgurl() {
        return userimgurl;
    }

    public String getCommenttime() {
        return commenttime;
    }

    public String getContent() {
        return content;
    }

    public int getCommenttype() {
        return commenttype;
    }

    public int getReplycount() {
        return replycount;
    }

    public int getAttitudecount() {
        return attitudecount;
    }

    public int getAttitudestatus() {
        return attitudestatus;
    }

    public List<ReplyVO> getReplylist() {
        return replylist;
    }

    public int getIdentity() {
        return identity;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUserimgurl(String userimgurl) {
        this.userimgurl = userimgurl;
    }

    public void setCommenttime(String commenttime) {
        this.commenttime = commenttime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCommenttype(int commenttype) {
        this.commenttype = commenttype;
    }

    public void setReplycount(int replycount) {
        this.replycount = replycount;
    }

    public void setAttitudecount(int attitudecount) {
        this.attitudecount = attitudecount;
    }

    public void setAttitudestatus(int attitudestatus) {
        this.attitudestatus = attitudestatus;
    }

    /**
     * Stores the given list reference, so later changes to that list show through getReplylist.
     */
    public void setReplylist(List<ReplyVO> replylist) {
        this.replylist = replylist;
    }
}
