/*
 * Wraps a list of message ids; the list passed to the constructor is stored as is, not copied.
 */
package com.renraria.user.mvp.bean.request;

import java.util.List;

public class MessageReadListReq {

    /**
     * 消息ID列表
     */
    public List<String> msgids;

    public MessageReadListReq(List<String> msgids) {
        this.msgids = msgids;
    }
}
