/*
 * Holds what an order detail view reads: the number, the status code and its text, the countdown,
 * the consignee and contact, the product lines, the money amounts, and the order, pay and delivery
 * times. Amounts are doubles and times are strings. The bean does not compute payamount from
 * producttotalamount and expressfee; it only stores what it was given.
 */
package com.renraria.user.mvp.bean.order;

import java.util.List;

/**
 * 订单详情
 */
public class MyOrderDetailBean {
    public String orderno;
    public int status;
    public String statusdetaildesc;
    /**
     * Milliseconds left: to the payment deadline while unpaid, to the automatic receipt while shipped.
     */
    public long countdown;
    public String consignee;
    public String mobile;
    public String address;
    public List<OrderDetailProductsBean> products;
    /**
     * Stored as a double, so a value such as 0.1 is only approximated in binary; keep that in mind
     * when adding or comparing amounts.
     */
    public double producttotalamount;
    public double expressfee;
    public double payamount;
    public String ordertime;
    public String paytime;
    public String deliverytime;
    public String paytypedesc;

    public String getOrderno() {
        return orderno;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusdetaildesc() {
        return statusdetaildesc;
    }

    public long getCountdown() {
        return countdown;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public List<OrderDetailProductsBean> getProducts() {
        return products;
    }

    public double getProducttotalamount() {
        return producttotalamount;
    }

    public double getExpressfee() {
        return expressfee;
    }

    public double getPayamount() {
        return payamount;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public String getPaytime() {
        return paytime;
    }

    public String getDeliverytime() {
        return deliverytime;
    }

    public String getPaytypedesc() {
        return paytypedesc;
    }
}
