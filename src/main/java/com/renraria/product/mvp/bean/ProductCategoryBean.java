/*
 * Plain data for one top-level product category: its id and display name, read through getters.
 */
package com.renraria.product.mvp.bean;

/**
 * 商品大分类
 */
public class ProductCategoryBean {

    public String categoryid;
    public String name;

    public String getCategoryid() {
        return categoryid;
    }

    public String getName() {
        return name;
    }
}
