/*
 * Adds a lastmessageid cursor to the page and page-size paging inherited from ListReq. The setter
 * returns this so a cursor can be set in a chained call.
 */
package com.renraria.user.mvp.bean.request;

import com.renraria.base_component.mvp.bean.request.ListReq;

import java.io.Serializable;

public class MessageFanListReq extends ListReq implements Serializable {

    public String lastmessageid;

    public String getLastmessageid() {
        return lastmessageid;
    }

    public MessageFanListReq setLastmessageid(final String lastmessageid) {
        this.lastmessageid = lastmessageid;
        return this;
    }

    /**
     * Leaves lastmessageid null until setLastmessageid is called.
     */
    public MessageFanListReq(final int page, final int pageSize) {
        super(page, pageSize);
    }

    public MessageFanListReq(final int page, final int pageSize, final String lastmessageid) {
        super(page, pageSize);
        this.lastmessageid = lastmessageid;
    }
}
