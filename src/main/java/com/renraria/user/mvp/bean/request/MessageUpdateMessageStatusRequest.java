package com.renraria.user.mvp.bean.request;

import java.util.List;

/**
 * Marks comment, fan and like messages as read.
 */
public class MessageUpdateMessageStatusRequest {
    public List<String> messageids;

    public MessageUpdateMessageStatusRequest(List<String> messageids) {
        this.messageids = messageids;
    }
}
