package com.renraria.community.mvp.bean.request;

import com.renraria.base_component.mvp.bean.request.ListReq;

/**
 * One page of the posts a user has liked.
 */
public class CollectPostReq extends ListReq {
    public String uid;

    public CollectPostReq(int page, int size, String uid) {
        this.page = page;
        this.size = size;
        this.uid = uid;
    }
}
