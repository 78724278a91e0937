/*
 * Holds one channel's id and display name, read through plain getters.
 */
package com.renraria.product.mvp.bean;

/**
 * 商品首页频道 tab
 */
public class ProductHomeTab {

    public String channelid;
    public String name;

    public String getChannelid() {
        return channelid;
    }

    public String getName() {
        return name;
    }
}
