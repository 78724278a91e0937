/*
 * Read-only holder; status reads 0 and show reads false until they are filled.
 */
package com.renraria.community.mvp.bean;

/**
 * 好价订阅状态：status 1 已订阅；show 是否显示订阅条
 */
public class NewsFocusStatusVO {
    public int status;
    public boolean show;

    public int getStatus() {
        return status;
    }

    public boolean isShow() {
        return show;
    }
}
