/*
 * Adds a lastmessageid cursor to the page and page-size paging inherited from ListReq. The cursor
 * can be given at construction or later through the setter, which returns this so calls can chain.
 */
package com.renraria.user.mvp.bean.request;

import com.renraria.base_component.mvp.bean.request.ListReq;

import java.io.Serializable;

public class MessageCommentListReq extends ListReq implements Serializable {

    public static final long serialVersionUID = -6925006248023624602L;

    public String lastmessageid;

    public String getLastmessageid() {
        return lastmessageid;
    }

    public MessageCommentListReq setLastmessageid(final String lastmessageid) {
        this.lastmessageid = lastmessageid;
        return this;
    }

    /**
     * Leaves lastmessageid null; only page and pageSize reach ListReq.
     */
    public MessageCommentListReq(final int page, final int pageSize) {
        super(page, pageSize);
    }

    public MessageCommentListReq(final int page, final int pageSize, final String lastmessageid) {
        super(page, pageSize);
        this.lastmessageid = lastmessageid;
    }
}
