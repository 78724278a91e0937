/*
 * Request body that carries only the display id of the showcase entry to delete.
 */
package com.renraria.product.mvp.bean.request;

public class DeleteShowCaseProductReq {

    public String displayid;

    public DeleteShowCaseProductReq(String displayid) {
        this.displayid = displayid;
    }
}
