/*
 * Request object holding a single channel id, set by its constructor.
 */
package com.renraria.product.mvp.bean.request;

public class ProductBannerPalaceReq {

    public String channelid;

    public ProductBannerPalaceReq(String channelid) {
        this.channelid = channelid;
    }
}
