/*
 * Request body wrapping a single id, which is stored in the field goodpriceid.
 */
package com.renraria.product.mvp.bean.request;

public class GoodPriceProductDetailReq {

    public String goodpriceid;

    public GoodPriceProductDetailReq(String id) {
        this.goodpriceid = id;
    }

    /**
     * getId and setId read and write goodpriceid, so the accessor names differ from the field
     * name.
     */
    public String getId() {
        return goodpriceid;
    }

    public void setId(String id) {
        this.goodpriceid = id;
    }
}
