/*
 * Save request for a showcase: a product id plus a list of entries, each with an item id, a count
 * and a price. items stays null until setItems is called or the field is assigned.
 */
package com.renraria.product.mvp.bean.request;

import java.util.List;

public class ShowCaseEditAddReq {

    public String productid;
    public List<ItemsBean> items;

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One entry in the save request; num and price default to 0 when not set.
     */
    public static class ItemsBean {

        public String itemid;
        public int num;
        /**
         * Held as a double, unlike the String price in the detail bean, so callers must convert
         * any text price before filling it in.
         */
        public double price;

        public String getItemid() {
            return itemid;
        }

        public void setItemid(String itemid) {
            this.itemid = itemid;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
