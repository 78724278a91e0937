/*
 * Serializable value object holding refid, type, attitudestatus and receiveuserid. It is filled
 * either by the four-argument constructor or by chained setters after the empty constructor.
 * getUid and setUid read and write receiveuserid, so both names refer to one field.
 */
package com.renraria.base_component.mvp.community.request;

import java.io.Serializable;

/**
 * 点赞 关注
 */
public class StatementReq implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized forms readable while the fields stay
     * compatible.
     */
    public static final long serialVersionUID = 1646641169479405725L;

    public String refid;
    public int type;
    public int attitudestatus;
    public String receiveuserid;

    public StatementReq() {

    }

    public int getAttitudestatus() {
        return attitudestatus;
    }

    public String getReceiveuserid() {
        return receiveuserid;
    }

    public String getRefid() {
        return refid;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return receiveuserid;
    }

    public StatementReq setAttitudestatus(int attitudestatus) {
        this.attitudestatus = attitudestatus;
        return this;
    }

    /**
     * Unlike the other setters, this one returns void, so it cannot sit inside a chain; setUid
     * writes the same field and does return this.
     */
    public void setReceiveuserid(String receiveuserid) {
        this.receiveuserid = receiveuserid;
    }

    public StatementReq setRefid(String refid) {
        this.refid = refid;
        return this;
    }

    public StatementReq setType(int type) {
        this.type = type;
        return this;
    }

    public StatementReq setUid(String receiveuserid) {
        this.receiveuserid = receiveuserid;
        return this;
    }

    public StatementReq(String refid, int type, int attitudestatus, String receiveuserid) {
        this.refid = refid;
        this.type = type;
        this.attitudestatus = attitudestatus;
        this.receiveuserid = receiveuserid;
    }
}
