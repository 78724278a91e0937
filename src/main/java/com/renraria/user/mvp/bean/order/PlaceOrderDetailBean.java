/*
 * Holds the checkout data. ProductlistBean keeps a line's image, name, quantity, price and specs,
 * and ExpresslistBean keeps a delivery option's name and fee. The bean also holds the seller text
 * with its buyer-notice link and payamount, which is stored as given; nothing here adds a chosen
 * express fee to it.
 */
package com.renraria.user.mvp.bean.order;

import java.util.List;

/**
 * 订单结算信息: products, delivery options, the seller text and the amount to pay.
 */
public class PlaceOrderDetailBean {
    public List<ProductlistBean> productlist;
    public List<ExpresslistBean> expresslist;
    public String orderdesc;
    /**
     * Link of the buyer's notice, shown after orderdesc.
     */
    public String buyertips;
    public double payamount;

    public List<ProductlistBean> getProductlist() {
        return productlist;
    }

    public List<ExpresslistBean> getExpresslist() {
        return expresslist;
    }

    public String getOrderdesc() {
        return orderdesc;
    }

    public String getBuyertips() {
        return buyertips;
    }

    public double getPayamount() {
        return payamount;
    }

    public static class ProductlistBean {
        public String image;
        public String name;
        public int num;
        public double price;
        public List<String> specs;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public double getPrice() {
            return price;
        }

        public List<String> getSpecs() {
            return specs;
        }
    }

    /**
     * A delivery option is only a name and a fee; which option is chosen is not recorded in this
     * bean.
     */
    public static class ExpresslistBean {
        public String name;
        public double expressfee;

        public String getName() {
            return name;
        }

        public double getExpressfee() {
            return expressfee;
        }
    }
}
