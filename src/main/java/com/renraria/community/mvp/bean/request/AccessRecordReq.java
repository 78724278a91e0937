/*
 * Paged request that adds a groupid to the page and size kept by ListReq.
 */
package com.renraria.community.mvp.bean.request;

import com.renraria.base_component.mvp.bean.request.ListReq;

public class AccessRecordReq extends ListReq {
    public String groupid;

    /**
     * ListReq receives page and size first; groupid is stored afterwards and can be replaced
     * through the chaining setGroupid.
     */
    public AccessRecordReq(String groupid, int page, int size) {
        super(page, size);
        this.groupid = groupid;
    }

    public String getGroupid() {
        return groupid;
    }

    public AccessRecordReq setGroupid(String groupid) {
        this.groupid = groupid;
        return this;
    }
}
