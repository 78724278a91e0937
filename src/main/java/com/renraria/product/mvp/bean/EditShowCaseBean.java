/*
 * Plain data for the showcase edit screen: the product's descriptive fields plus a list of
 * purchase records. The product fields have getters only. ItemsBean adds setters for price, count
 * and row type, so the screen can change those rows in place.
 */
package com.renraria.product.mvp.bean;

import java.util.List;

/**
 * 展柜编辑：商品信息与用户的购买记录
 */
public class EditShowCaseBean {

    public String image;
    public String name;
    public String artno;
    public String year;
    public int type;
    public int partsnum;
    public int minifignum;
    public boolean outofprint;
    /**
     * Null until set. getItems returns this same list, so changes to its rows are seen by every
     * holder of the bean.
     */
    public List<ItemsBean> items;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getArtno() {
        return artno;
    }

    public String getYear() {
        return year;
    }

    public int getType() {
        return type;
    }

    public int getPartsnum() {
        return partsnum;
    }

    public int getMinifignum() {
        return minifignum;
    }

    public boolean isOutofprint() {
        return outofprint;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * 购买记录行：type 0 为可编辑行，-1 为“添加”行（界面用）
     */
    public static class ItemsBean {

        public String itemid;
        /**
         * Held as a double, so a decimal price is stored in binary floating point.
         */
        public double price;
        public int num;
        public int type;

        public String getItemid() {
            return itemid;
        }

        public double getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }

        public int getType() {
            return type;
        }

        /**
         * The setters change the row object itself, so any adapter holding the same ItemsBean sees
         * the new value.
         */
        public void setPrice(double price) {
            this.price = price;
        }

        public void setNum(int num) {
            this.num = num;
        }

        /**
         * Setting type to -1 marks a row as the add row. Example: a list of two records plus one
         * -1 row shows two editable rows and one add row.
         */
        public void setType(int type) {
            this.type = type;
        }
    }

}
