/*
 * Adds a lastmessageid cursor to the page and page-size paging inherited from ListReq. The cursor
 * can be given at construction or later through the chainable setter.
 */
package com.renraria.user.mvp.bean.request;

import com.renraria.base_component.mvp.bean.request.ListReq;

import java.io.Serializable;

public class MessageLikeListReq extends ListReq implements Serializable {

    public static final long serialVersionUID = -6925006248023624602L;

    public String lastmessageid;

    public String getLastmessageid() {
        return lastmessageid;
    }

    public MessageLikeListReq setLastmessageid(final String lastmessageid) {
        this.lastmessageid = lastmessageid;
        return this;
    }

    /**
     * Leaves lastmessageid null; only page and pageSize reach ListReq.
     */
    public MessageLikeListReq(final int page, final int pageSize) {
        super(page, pageSize);
    }

    public MessageLikeListReq(final int page, final int pageSize, final String lastmessageid) {
        super(page, pageSize);
        this.lastmessageid = lastmessageid;
    }
}
