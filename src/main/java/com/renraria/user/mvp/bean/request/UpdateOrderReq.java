/*
 * Wraps one order number, set only by the constructor.
 */
package com.renraria.user.mvp.bean.request;

public class UpdateOrderReq {

    /**
     * 订单号
     */
    public String orderno;

    public UpdateOrderReq(String orderno) {
        this.orderno = orderno;
    }
}
