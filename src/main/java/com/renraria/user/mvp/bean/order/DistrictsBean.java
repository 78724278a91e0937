/*
 * Holds only a district name, read through its getter.
 */
package com.renraria.user.mvp.bean.order;

/**
 * 区县
 */
public class DistrictsBean {
    public String name;

    public String getName() {
        return name;
    }
}
