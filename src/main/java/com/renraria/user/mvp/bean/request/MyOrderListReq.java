/*
 * Adds an int process filter to ListReq paging; the constructor calls ListReq's no-argument
 * constructor implicitly.
 */
package com.renraria.user.mvp.bean.request;

import com.renraria.base_component.mvp.bean.request.ListReq;

public class MyOrderListReq extends ListReq {

    public int process;

    public MyOrderListReq(int process) {
        this.process = process;
    }
}
