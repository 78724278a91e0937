/*
 * Holds one boolean, read through isSubscribe.
 */
package com.renraria.user.mvp.bean.user;

/**
 * 好价推送订阅状态
 */
public class NoticeBean {
    public boolean subscribe;

    public boolean isSubscribe() {
        return subscribe;
    }
}
