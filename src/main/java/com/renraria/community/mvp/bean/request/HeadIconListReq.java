/*
 * Serializable paged request adding a uid and a postingid to ListReq's page and size; it has no
 * accessors, so callers use the public fields.
 */
package com.renraria.community.mvp.bean.request;

import com.renraria.base_component.mvp.bean.request.ListReq;

import java.io.Serializable;

public class HeadIconListReq extends ListReq implements Serializable {

    public String uid;
    public String postingid;//帖子id

    /**
     * Both ids stay null with this constructor.
     */
    public HeadIconListReq(int page, int size) {
        super(page, size);
    }

    public HeadIconListReq(int page, int size, String uid, String postingid) {
        super(page, size);
        this.uid = uid;
        this.postingid = postingid;
    }
}
