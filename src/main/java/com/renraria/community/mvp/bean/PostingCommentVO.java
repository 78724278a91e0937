/*
 * Holds one comment on a post with its author, text, time, counts and a list of replies, and is
 * Serializable so it can be embedded in PostListBean.hotcommentlist. The six-argument constructor
 * fills the author and text fields and resets the counters, while every setter returns this so the
 * remaining fields can be set in a chain. getUsername and getContent never return null and
 * substitute an empty string, whereas the other getters return their fields as stored.
 */
package com.renraria.community.mvp.bean;

import com.renraria.base_component.mvp.community.bean.ReplyVO;

import java.io.Serializable;
import java.util.List;

/**
 * 帖子评论
 */

public class PostingCommentVO implements Serializable {
    /**
     * Plain comment record; Serializable so that a PostListBean holding hot comments serializes.
     */
    public String userid;//	用户id
    /**
     * No serialVersionUID is declared, so the runtime derives one from the class members, and
     * adding or removing a field changes it.
     */
    public String userimgurl;//	用户头像url
    public String username;//	用户名称
    public String commentid;//	评论id
    public String commenttime;//	评论时间
    public String content;//	评论内容
    public int commenttype;//	评论类型 1主帖评论 2回复评论
    public int replycount;//	回复数量
    public int attitudecount;
    public int attitudestatus;
    public List<ReplyVO> replylist;//	回复评论列表
    public int identity;// 帖子鞋会标签 （1群主，2管理员，3创建者）

    /**
     * Leaves every string and the reply list null and all ints 0.
     */
    public PostingCommentVO() {
    }

    public PostingCommentVO(String userid, String userimgurl, String username, String commentid, String commenttime, String content) {
        this.userid = userid;
        this.userimgurl = userimgurl;
        this.username = username;
        this.commentid = commentid;
        this.commenttime = commenttime;
        this.content = content;
        // These three assignments repeat the values a new object already has; attitudestatus,
        // commenttype and identity are not touched and stay 0.
        replycount = 0;
        replylist = null;
        attitudecount = 0;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public int getAttitudecount() {
        return attitudecount;
    }

    public PostingCommentVO setAttitudecount(int attitudecount) {
        this.attitudecount = attitudecount;
        return this;
    }

    public int getAttitudestatus() {
        return attitudestatus;
    }

    public PostingCommentVO setAttitudestatus(int attitudestatus) {
        this.attitudestatus = attitudestatus;
        return this;
    }

    public String getUserid() {
        return userid;
    }

    public PostingCommentVO setUserid(String userid) {
        this.userid = userid;
        return this;
    }

    public String getUserimgurl() {
        return userimgurl;
    }

    public PostingCommentVO setUserimgurl(String userimgurl) {
        this.userimgurl = userimgurl;
        return this;
    }

    /**
     * Substitutes an empty string for a null name so callers can display or concatenate it without
     * a null check; the field itself remains null.
     */
    public String getUsername() {
        return null == username ? "" : username;
    }

    public PostingCommentVO setUsername(String username) {
        this.username = username;
        return this;
    }

    public String getCommentid() {
        return commentid;
    }

    public PostingCommentVO setCommentid(String commentid) {
        this.commentid = commentid;
        return this;
    }

    public String getCommenttime() {
        return commenttime;
    }

    public PostingCommentVO setCommenttime(String commenttime) {
        this.commenttime = commenttime;
        return this;
    }

    /**
     * Applies the same null-to-empty substitution as getUsername to the comment text.
     */
    public String getContent() {
        return null == content ? "" : content;
    }

    public PostingCommentVO setContent(String content) {
        this.content = content;
        return this;
    }

    public int getCommenttype() {
        return commenttype;
    }

    public PostingCommentVO setCommenttype(int commenttype) {
        this.commenttype = commenttype;
        return this;
    }

    public int getReplycount() {
        return replycount;
    }

    public PostingCommentVO setReplycount(int replycount) {
        this.replycount = replycount;
        return this;
    }

    /**
     * Returns the list itself, which is null after the six-argument constructor, so callers must
     * check for null before iterating.
     */
    public List<ReplyVO> getReplylist() {
        return replylist;
    }

    public PostingCommentVO setReplylist(List<ReplyVO> replylist) {
        this.replylist = replylist;
        return this;
    }
}
