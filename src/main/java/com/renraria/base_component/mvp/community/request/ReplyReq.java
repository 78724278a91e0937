/*
 * Serializable value object with four core values (targetid, operationtype, commenttype and
 * content) set by the four-argument constructor, and two extra ones, targetname and
 * isInnerComment, that only setters fill. Every setter returns this for chaining. The no-argument
 * constructor leaves each field at its default (null, 0 or false), so a caller can build the whole
 * object from chained setters.
 */
package com.renraria.base_component.mvp.community.request;

import java.io.Serializable;

public class ReplyReq implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized forms readable while the fields stay compatible;
     * changing it makes earlier serialized data fail to deserialize.
     */
    public static final long serialVersionUID = 1229696512563930675L;

    public String targetid;
    public int operationtype;
    public int commenttype;
    public String content;

    public String targetname;

    /**
     * Because of the is prefix, the accessor is isInnerComment() and the setter parameter is
     * innerComment. The flag defaults to false.
     */
    public boolean isInnerComment;

    public ReplyReq(String targetid, int operationtype, int commenttype, String content) {
        this.targetid = targetid;
        this.operationtype = operationtype;
        this.commenttype = commenttype;
        this.content = content;
    }

    public ReplyReq() {

    }

    public int getCommenttype() {
        return commenttype;
    }

    public String getContent() {
        return content;
    }

    public int getOperationtype() {
        return operationtype;
    }

    public String getTargetid() {
        return targetid;
    }


    public ReplyReq setCommenttype(int commenttype) {
        this.commenttype = commenttype;
        return this;
    }

    public ReplyReq setContent(String content) {
        this.content = content;
        return this;
    }

    public ReplyReq setOperationtype(int operationtype) {
        this.operationtype = operationtype;
        return this;
    }

    public ReplyReq setTargetid(String targetid) {
        this.targetid = targetid;
        return this;
    }

    public String getTargetname() {
        return targetname;
    }

    public ReplyReq setTargetname(String targetname) {
        this.targetname = targetname;
        return this;
    }

    public boolean isInnerComment() {
        return isInnerComment;
    }

    public ReplyReq setInnerComment(boolean innerComment) {
        isInnerComment = innerComment;
        return this;
    }
}
