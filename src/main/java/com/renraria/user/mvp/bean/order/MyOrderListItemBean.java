/*
 * Holds one order of the order list: the number, the status code and its texts, the freight and
 * total, the payment deadline, its product lines and the parameters a payment needs. ProductBean
 * keeps one line's name, image, quantity, price and spec texts. Everything is public and read
 * through getters.
 */
package com.renraria.user.mvp.bean.order;

import com.renraria.base_component.commonmodule.bean.pay.PaymentParamsBean;

import java.util.List;

/**
 * 我的订单列表项
 */
public class MyOrderListItemBean {
    public String orderno;
    /**
     * 1 to pay, 5 to ship, 10 to receive, 11 completed, 12/13 cancelled.
     */
    public int status;
    public String statusdesc;
    public String typedesc;
    public double freightfee;
    /**
     * totalamount and freightfee are stored separately; the bean does not derive either one from
     * the other.
     */
    public double totalamount;
    /**
     * Payment deadline, "yyyy-MM-dd HH:mm:ss".
     */
    public String paymentdate;
    public List<ProductBean> products;
    /**
     * What the pay screen needs to pay this order.
     */
    public PaymentParamsBean paymentParamsBean;

    public String getOrderno() {
        return orderno;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusdesc() {
        return statusdesc;
    }

    public String getTypedesc() {
        return typedesc;
    }

    public double getFreightfee() {
        return freightfee;
    }

    public double getTotalamount() {
        return totalamount;
    }

    public String getPaymentdate() {
        return paymentdate;
    }

    public List<ProductBean> getProducts() {
        return products;
    }

    public PaymentParamsBean getPaymentParamsBean() {
        return paymentParamsBean;
    }

    public static class ProductBean {
        public String productname;
        public String productimage;
        public int num;
        public double saleprice;
        /**
         * Specs are a plain String array here, while the order detail and checkout product lines
         * hold them as List<String>.
         */
        public String[] specs;

        public String getProductname() {
            return productname;
        }

        public String getProductimage() {
            return productimage;
        }

        public int getNum() {
            return num;
        }

        public double getSaleprice() {
            return saleprice;
        }

        public String[] getSpecs() {
            return specs;
        }
    }
}
