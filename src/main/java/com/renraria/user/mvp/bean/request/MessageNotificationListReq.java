/*
 * Adds an int type, chosen at construction, to ListReq paging. setType returns this so the type
 * can be changed in a chained call.
 */
package com.renraria.user.mvp.bean.request;

import com.renraria.base_component.mvp.bean.request.ListReq;

public class MessageNotificationListReq extends ListReq {

    public int type;

    public MessageNotificationListReq(final int page, final int pageSize, final int type) {
        super(page, pageSize);
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public MessageNotificationListReq setType(final int type) {
        this.type = type;
        return this;
    }
}
