/*
 * Request body holding one channel id; the constructor stores its channelId argument in the
 * lowercase channelid field.
 */
package com.renraria.product.mvp.bean.request;

public class FilterProductReq {

    public String channelid;

    public FilterProductReq(String channelId) {
        this.channelid = channelId;
    }
}
