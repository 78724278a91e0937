/*
 * Single-field request; the constructor stores the status value without checking it.
 */
package com.renraria.community.mvp.bean.request;

/**
 * 好价订阅：1 订阅，2 关闭订阅条
 */
public class NewsFocusReq {
    public int status;

    public NewsFocusReq(int status) {
        this.status = status;
    }
}
