/*
 * Serializable paged request adding uid and currentuserid to ListReq's page and size; both setters
 * return this.
 */
package com.renraria.community.mvp.bean.request;

import com.renraria.base_component.mvp.bean.request.ListReq;

import java.io.Serializable;

public class MineDynamicReq extends ListReq implements Serializable{

    /**
     * Fixed stream version; changing it breaks deserialization of instances written earlier.
     */
    public static final long serialVersionUID = 6047639429459991336L;
    public String uid;
    public String currentuserid;

    public String getCurrentuserid() {
        return currentuserid;
    }

    public String getUid() {
        return uid;
    }

    public MineDynamicReq setCurrentuserid(String currentuserid) {
        this.currentuserid = currentuserid;
        return this;
    }

    public MineDynamicReq setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public MineDynamicReq(int page, int size, String uid, String currentuserid) {
        super(page, size);
        this.uid = uid;
        this.currentuserid = currentuserid;
    }

    /**
     * Leaves both ids null; set them afterwards with the chaining setters or use the four-argument
     * constructor instead.
     */
    public MineDynamicReq(int page, int size) {
        super(page, size);
    }
}
