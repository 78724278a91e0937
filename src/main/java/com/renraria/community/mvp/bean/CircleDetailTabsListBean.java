package com.renraria.community.mvp.bean;

import java.io.Serializable;

/**
 * One post tab of a circle; type is sent back when its posts are queried.
 */
public class CircleDetailTabsListBean implements Serializable {
    public String name;
    public int type;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
