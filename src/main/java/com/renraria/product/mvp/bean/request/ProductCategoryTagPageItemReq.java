/*
 * Request body that carries only a category id.
 */
package com.renraria.product.mvp.bean.request;

public class ProductCategoryTagPageItemReq {

    public String categoryid;

    public ProductCategoryTagPageItemReq(String categoryid) {
        this.categoryid = categoryid;
    }
}
