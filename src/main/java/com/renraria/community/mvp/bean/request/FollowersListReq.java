/*
 * Serializable paged request adding uid and currentuserid to ListReq's page and size.
 */
package com.renraria.community.mvp.bean.request;

import com.renraria.base_component.mvp.bean.request.ListReq;

import java.io.Serializable;

public class FollowersListReq extends ListReq implements Serializable {
    /**
     * Fixed stream version; changing it breaks deserialization of instances written earlier.
     */
    public static final long serialVersionUID = -6925006248023624602L;
    public String uid;
    public String currentuserid;

    public String getCurrentuserid() {
        return currentuserid;
    }

    public String getUid() {
        return uid;
    }

    public FollowersListReq setCurrentuserid(String currentuserid) {
        this.currentuserid = currentuserid;
        return this;
    }

    /**
     * Unlike setCurrentuserid, this setter returns void, so it cannot be chained.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Leaves uid and currentuserid null; the four-argument constructor sets paging and both ids at
     * once.
     */
    public FollowersListReq(int page, int size) {
        super(page, size);
    }

    public FollowersListReq(int page, int size, String uid, String currentuserid) {
        super(page, size);
        this.uid = uid;
        this.currentuserid = currentuserid;
    }
}
