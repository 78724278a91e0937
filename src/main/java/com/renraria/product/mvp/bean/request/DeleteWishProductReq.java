/*
 * Request body that carries only the wish id of the entry to delete.
 */
package com.renraria.product.mvp.bean.request;

public class DeleteWishProductReq {

    public String wishid;

    public DeleteWishProductReq(String wishid) {
        this.wishid = wishid;
    }
}
