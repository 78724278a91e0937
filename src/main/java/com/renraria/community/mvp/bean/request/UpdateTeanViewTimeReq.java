/*
 * Wraps one group id set at construction and is Serializable, so it can be passed as a single
 * object.
 */
package com.renraria.community.mvp.bean.request;

import java.io.Serializable;

public class UpdateTeanViewTimeReq implements Serializable {

    public String groupid;

    public UpdateTeanViewTimeReq(String groupid) {
        this.groupid = groupid;
    }
}
