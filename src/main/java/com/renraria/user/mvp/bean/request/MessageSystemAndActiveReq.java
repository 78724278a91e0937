/*
 * Carries one int type for a message query; setType returns this for chaining.
 */
package com.renraria.user.mvp.bean.request;

/**
 * 系统消息和活动提醒的信息
 */
public class MessageSystemAndActiveReq {

    public int type;

    public MessageSystemAndActiveReq(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public MessageSystemAndActiveReq setType(int type) {
        this.type = type;
        return this;
    }
}
