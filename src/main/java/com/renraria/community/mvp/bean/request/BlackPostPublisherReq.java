/*
 * Serializable request carrying one uid; with no declared serialVersionUID, Java derives one from
 * the class structure.
 */
package com.renraria.community.mvp.bean.request;

import java.io.Serializable;

public class BlackPostPublisherReq implements Serializable {
    public String uid;

    public BlackPostPublisherReq(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public BlackPostPublisherReq setUid(String uid) {
        this.uid = uid;
        return this;
    }
}
