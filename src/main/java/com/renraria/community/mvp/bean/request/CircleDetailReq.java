/*
 * Request body that holds only the group id given to the constructor.
 */
package com.renraria.community.mvp.bean.request;

public class CircleDetailReq {
    public String groupid;

    public CircleDetailReq(String groupid) {
        this.groupid = groupid;
    }
}
