/*
 * Serializable request carrying one groupid, fixed by the constructor.
 */
package com.renraria.community.mvp.bean.request;

import java.io.Serializable;

public class JoinCircleReq implements Serializable {
    public String groupid;

    public JoinCircleReq(String groupid) {
        this.groupid = groupid;
    }
}
