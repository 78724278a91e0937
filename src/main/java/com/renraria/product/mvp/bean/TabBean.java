/*
 * Pairs a tab label with its type code, both set by the constructor; there are no setters,
 * although the fields are public.
 */
package com.renraria.product.mvp.bean;

/**
 * 套装详情 tab：type 1 详情，2 零件，3 人仔
 */
public class TabBean {

    public String name;
    public int type;

    public TabBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
