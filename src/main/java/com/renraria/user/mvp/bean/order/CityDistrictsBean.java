/*
 * Holds a city name and its district list as a concrete ArrayList, and the getter returns that
 * list itself.
 */
package com.renraria.user.mvp.bean.order;

import java.util.ArrayList;

/**
 * 城市及其下属区县
 */
public class CityDistrictsBean {
    public String name;
    public ArrayList<DistrictsBean> districtlist;

    public String getName() {
        return name;
    }

    public ArrayList<DistrictsBean> getDistrictlist() {
        return districtlist;
    }
}
