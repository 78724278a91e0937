/*
 * Request body that carries only the product id whose showcase info is loaded.
 */
package com.renraria.product.mvp.bean.request;

public class ShowCaseInfoReq {

    public String productid;

    public ShowCaseInfoReq(String productid) {
        this.productid = productid;
    }
}
