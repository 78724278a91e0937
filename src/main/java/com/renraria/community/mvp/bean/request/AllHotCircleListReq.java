/*
 * Paged request with no fields of its own beyond ListReq's page and size, marked Serializable.
 */
package com.renraria.community.mvp.bean.request;

import com.renraria.base_component.mvp.bean.request.ListReq;

import java.io.Serializable;

public class AllHotCircleListReq extends ListReq implements Serializable {
    public AllHotCircleListReq(int page, int size) {
        super(page, size);
    }
}
