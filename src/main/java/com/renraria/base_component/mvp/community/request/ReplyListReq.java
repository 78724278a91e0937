/*
 * Carries three request values: topcommentid, lastcommentid and size. Each setter returns this, so
 * calls chain, as in req.setLastcommentid(id).setSize(20), which updates one object in a single
 * expression. No values are checked; null ids are stored as given.
 */
package com.renraria.base_component.mvp.community.request;

public class ReplyListReq {

    public String topcommentid;
    public String lastcommentid;
    public int size;

    public ReplyListReq(String topcommentid, String lastcommentid, int size) {
        this.topcommentid = topcommentid;
        this.lastcommentid = lastcommentid;
        this.size = size;
    }

    public String getLastcommentid() {
        return lastcommentid;
    }

    public int getSize() {
        return size;
    }

    public String getTopcommentid() {
        return topcommentid;
    }

    public ReplyListReq setLastcommentid(String lastcommentid) {
        this.lastcommentid = lastcommentid;
        return this;
    }

    public ReplyListReq setSize(int size) {
        this.size = size;
        return this;
    }

    public ReplyListReq setTopcommentid(String topcommentid) {
        this.topcommentid = topcommentid;
        return this;
    }
}
