/*
 * Request body that carries only a product id.
 */
package com.renraria.product.mvp.bean.request;

public class ProductDetailReq {

    public String productid;

    public ProductDetailReq(String productid) {
        this.productid = productid;
    }


}
