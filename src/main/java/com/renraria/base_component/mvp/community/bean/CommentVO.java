/*
 * Serializable value object for one comment on a post or product: who wrote it and when, its text,
 * whom it answers, the author's identity code, and its like state and count. Three constructors
 * fill larger and larger subsets of the fields, and the remaining fields are set through setters,
 * most of which return the object so calls can chain. Every field is also public, so callers may
 * read or write fields directly without the accessors.
 */
package com.renraria.base_component.mvp.community.bean;

import java.io.Serializable;

/**
 * 对帖子、产品的评论信息
 */
public class CommentVO implements Serializable {

	/**
	 * Fixed serialization id; changing it stops previously serialized instances from deserializing
	 * into this class.
	 */
	public static final  long serialVersionUID = 3014969940728107336L;
	/**
	 * 评论ID
	 */
	public String commentid;
	/**
	 * 评论用户ID
	 */
	public String fromuserid;
	/**
	 * 评论用户名字
	 */
	public String fromusername;
	/**
	 * 评论用户头像
	 */
	public String userimgurl;
	/**
	 * 评论时间
	 */
	public String commenttime;
	/**
	 * 评论内容
	 */
	public String content;
	/**
	 * 评论类型（0 文章；1 产品）
	 */
	public int commenttype;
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
	 * Like state and like total; the seven-argument constructor sets only the state and leaves the
	 * count at 0.
	 */
	public int attitudestatus;
	public int attitudecount;



	/**
	 * Leaves every String null and every int 0; the fields are then filled through setters or
	 * direct field access.
	 */
	public CommentVO() {
	}

	/**
	 * Sets the author, time, content and like state; commenttype, touserid, tousername, identity
	 * and attitudecount keep their defaults of null or 0.
	 */
	public CommentVO(String commentid, String fromuserid, String fromusername, String userimgurl, String commenttime, String content, int attitudestatus) {
		this.commentid = commentid;
		this.fromuserid = fromuserid;
		this.fromusername = fromusername;
		this.userimgurl = userimgurl;
		this.commenttime = commenttime;
		this.content = content;
		this.attitudestatus = attitudestatus;
	}

	/**
	 * Does the same as the seven-argument form and also sets attitudecount.
	 */
	public CommentVO(String commentid, String fromuserid, String fromusername, String userimgurl, String commenttime, String content, int attitudestatus, int attitudecount) {
		this.commentid = commentid;
		this.fromuserid = fromuserid;
		this.fromusername = fromusername;
		this.userimgurl = userimgurl;
		this.commenttime = commenttime;
		this.content = content;
		this.attitudestatus = attitudestatus;
		this.attitudecount = attitudecount;
	}

	/**
	 * Sets the widest set of fields, adding identity; commenttype, touserid and tousername still
	 * keep their defaults and must be set separately.
	 */
	public CommentVO(String commentid, String fromuserid, String fromusername, String userimgurl, String commenttime, String content, int attitudestatus, int attitudecount, int identity) {
		this.commentid = commentid;
		this.fromuserid = fromuserid;
		this.fromusername = fromusername;
		this.userimgurl = userimgurl;
		this.commenttime = commenttime;
		this.content = content;
		this.attitudestatus = attitudestatus;
		this.attitudecount = attitudecount;
		this.identity = identity;
	}

	public int getAttitudecount() {
		return attitudecount;
	}


	/**
	 * Setters on this class return this, so a comment can be built in one chain, e.g. new
	 * CommentVO().setCommentid(id).setContent(text).setAttitudecount(0).
	 */
	public CommentVO setAttitudecount(int attitudecount) {
		this.attitudecount = attitudecount;
		return this;
	}

	public int getAttitudestatus() {
		return attitudestatus;
	}

	public CommentVO setAttitudestatus(int attitudestatus) {
		this.attitudestatus = attitudestatus;
		return this;
	}

	public String getCommentid() {
		return commentid;
	}

	public CommentVO setCommentid(String commentid) {
		this.commentid = commentid;
		return this;
	}

	public String getCommenttime() {
		return commenttime;
	}

	public CommentVO setCommenttime(String commenttime) {
		this.commenttime = commenttime;
		return this;
	}

	public int getCommenttype() {
		return commenttype;
	}

	public CommentVO setCommenttype(int commenttype) {
		this.commenttype = commenttype;
		return this;
	}

	public String getContent() {
		return content;
	}

	public CommentVO setContent(String content) {
		this.content = content;
		return this;
	}

	public String getFromuserid() {
		return fromuserid;
	}

	public CommentVO setFromuserid(String fromuserid) {
		this.fromuserid = fromuserid;
		return this;
	}

	public String getFromusername() {
		return fromusername;
	}

	public CommentVO setFromusername(String fromusername) {
		this.fromusername = fromusername;
		return this;
	}

	public int getIdentity() {
		return identity;
	}

	/**
	 * Unlike the other setters here, this one returns void, so it can only end a chain and cannot
	 * sit in the middle of one.
	 */
	public void setIdentity(int identity) {
		this.identity = identity;
	}

	public String getTouserid() {
		return touserid;
	}

	public CommentVO setTouserid(String touserid) {
		this.touserid = touserid;
		return this;
	}

	public String getTousername() {
		return tousername;
	}

	public CommentVO setTousername(String tousername) {
		this.tousername = tousername;
		return this;
	}

	public String getUserimgurl() {
		return userimgurl;
	}

	public CommentVO setUserimgurl(String userimgurl) {
		this.userimgurl = userimgurl;
		return this;
	}
}
