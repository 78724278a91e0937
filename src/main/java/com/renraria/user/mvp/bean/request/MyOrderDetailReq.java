/*
 * Request object whose only content is the order number passed to its constructor.
 */
package com.renraria.user.mvp.bean.request;

public class MyOrderDetailReq {
    /**
     * 订单号
     */
    public String orderno;

    public MyOrderDetailReq(String orderno) {
        this.orderno = orderno;
    }
}
