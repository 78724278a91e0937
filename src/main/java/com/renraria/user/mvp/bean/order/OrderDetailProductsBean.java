/*
 * Holds one product line of an order detail: id, type code, image, name, quantity, specs and sale
 * price. The bean computes nothing from num and saleprice; any line total is left to the caller.
 */
package com.renraria.user.mvp.bean.order;

import java.util.List;

/**
 * 订单详情中的商品
 */
public class OrderDetailProductsBean {
    public String productid;
    public int type;
    public String productimage;
    public String productname;
    public int num;
    public List<String> specs;
    public double saleprice;

    public String getProductid() {
        return productid;
    }

    public int getType() {
        return type;
    }

    public String getProductimage() {
        return productimage;
    }

    public String getProductname() {
        return productname;
    }

    public int getNum() {
        return num;
    }

    public List<String> getSpecs() {
        return specs;
    }

    public double getSaleprice() {
        return saleprice;
    }
}
