/*
 * Single-flag response of a wish-list toggle, read through isStatus.
 */
package com.renraria.product.mvp.bean;

/**
 * 心愿切换结果：true 已加入，false 已移除
 */
public class AddWishResultBean {

    public boolean status;

    public boolean isStatus() {
        return status;
    }
}
