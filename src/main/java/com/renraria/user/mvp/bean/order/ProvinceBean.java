/*
 * Holds a province's id and name as public fields with plain getters.
 */
package com.renraria.user.mvp.bean.order;

/**
 * 省份
 */
public class ProvinceBean {
    public String provinceid;
    public String name;

    public String getProvinceid() {
        return provinceid;
    }

    public String getName() {
        return name;
    }
}
