/*
 * Serializable request holding a uid and a currentuserid, both set through chaining setters and
 * null until then.
 */
package com.renraria.community.mvp.bean.request;

import java.io.Serializable;

public class CUserInfoReq implements Serializable {

    /**
     * Fixed stream version; changing it makes previously serialized instances fail to deserialize
     * with an InvalidClassException.
     */
    public static final long serialVersionUID = 2054269393724269442L;

    public String uid;
    public String currentuserid;

    public String getCurrentuserid() {
        return currentuserid;
    }

    public String getUid() {
        return uid;
    }

    public CUserInfoReq setCurrentuserid(String currentuserid) {
        this.currentuserid = currentuserid;
        return this;
    }

    public CUserInfoReq setUid(String uid) {
        this.uid = uid;
        return this;
    }
}
