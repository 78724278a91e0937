/*
 * Read-only tab descriptor with public fields and getters; type reads 0 when it was never set.
 */
package com.renraria.community.mvp.bean;

/**
 * 资讯二级 tab：type 2 为好价
 */
public class NewsInnerTabListVO {
    public String id;
    public String name;
    public int type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
