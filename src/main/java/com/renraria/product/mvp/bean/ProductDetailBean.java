/*
 * Plain data for the product detail page: id, name, type, image list, wish-list flag, comment
 * count, brand, article number and a list of name/value properties. Everything is exposed only
 * through getters.
 */
package com.renraria.product.mvp.bean;

import java.util.List;

/**
 * 商品详情：type 1 套装，2 零件，3 人仔；focusstatus 为是否在心愿单中
 */
public class ProductDetailBean {

    public String productid;
    public String productname;
    public int type;
    /**
     * Null until set. The list is returned as-is, not copied.
     */
    public List<String> imgurls;
    public boolean focusstatus;
    public int commentcount;
    public String brandname;
    public String artno;
    /**
     * Each PropertiesBean is one label and value pair, kept in the order the list holds them.
     */
    public List<PropertiesBean> properties;

    public String getProductid() {
        return productid;
    }

    public String getProductname() {
        return productname;
    }

    public int getType() {
        return type;
    }

    public List<String> getImgurls() {
        return imgurls;
    }

    public boolean isFocusstatus() {
        return focusstatus;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public String getBrandname() {
        return brandname;
    }

    public String getArtno() {
        return artno;
    }

    public List<PropertiesBean> getProperties() {
        return properties;
    }

    public static class PropertiesBean {

        public String name;
        public String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
