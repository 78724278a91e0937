/*
 * Holds the order number, the amount and the pay time left, which the getters return unchanged;
 * the bean does not count the time down.
 */
package com.renraria.user.mvp.bean.order;

/**
 * 提交订单结果
 */
public class SubmitPlaceOrderBean {
    public String orderno;
    public double payamount;
    /**
     * Milliseconds left to pay.
     */
    public long overtime;

    public String getOrderno() {
        return orderno;
    }

    public double getPayamount() {
        return payamount;
    }

    public long getOvertime() {
        return overtime;
    }
}
