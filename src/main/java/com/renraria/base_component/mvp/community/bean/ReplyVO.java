/*
 * Serializable value object for one reply under a comment: the comment id, the sender's and
 * recipient's ids and names, the avatar, the text and an identity code. No constructor is
 * declared, so a new instance starts with null strings and identity 0, and its fields are filled
 * through setters or directly.
 */
package com.renraria.base_component.mvp.community.bean;

import java.io.Serializable;

/**
 * 回复信息
 */
public class ReplyVO implements Serializable {

	/**
	 * 评论ID
	 */
	public String commentid;
	/**
	 * 回复者用户ID
	 */
	public String fromuserid;
	/**
	 * 回复者用户名字
	 */
	public String fromusername;
	/**
	 * 回复者用户头像
	 */
	public String userimgurl;
	/**
	 * 回复内容
	 */
	public String content;
	/**
	 * 被评论用户ID
	 */
	public String touserid;
	/**
	 * 被评论用户用户名字
	 */
	public String tousername;

	/**
	 * 标识，0：普通用户；1：管理员；2：代言人认证；3：大V认证
	 */
	public int identity;


	/**
	 * Unlike CommentVO, this class has no time, status or count fields.
	 */
	public String getCommentid() {
		return commentid;
	}

	/**
	 * Each setter returns this, so a reply can be built in one chain, e.g. new
	 * ReplyVO().setCommentid(id).setContent(text).setTouserid(uid).
	 */
	public ReplyVO setCommentid(String commentid) {
		this.commentid = commentid;
		return this;
	}

	public String getContent() {
		return content;
	}

	public ReplyVO setContent(String content) {
		this.content = content;
		return this;
	}

	public String getFromuserid() {
		return fromuserid;
	}

	public ReplyVO setFromuserid(String fromuserid) {
		this.fromuserid = fromuserid;
		return this;
	}

	public String getFromusername() {
		return fromusername;
	}

	public ReplyVO setFromusername(String fromusername) {
		this.fromusername = fromusername;
		return this;
	}

	public int getIdentity() {
		return identity;
	}

	/**
	 * Unlike CommentVO.setIdentity, this setter returns the object, so it can appear anywhere in a
	 * chain.
	 */
	public ReplyVO setIdentity(int identity) {
		this.identity = identity;
		return this;
	}

	public String getTouserid() {
		return touserid;
	}

	public ReplyVO setTouserid(String touserid) {
		this.touserid = touserid;
		return this;
	}

	public String getTousername() {
		return tousername;
	}

	public ReplyVO setTousername(String tousername) {
		this.tousername = tousername;
		return this;
	}

	public String getUserimgurl() {
		return userimgurl;
	}

	public ReplyVO setUserimgurl(String userimgurl) {
		this.userimgurl = userimgurl;
		return this;
	}


}
