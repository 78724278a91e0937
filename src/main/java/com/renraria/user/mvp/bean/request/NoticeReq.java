/*
 * Request carrying one status code, set through the constructor.
 */
package com.renraria.user.mvp.bean.request;

public class NoticeReq {
    /**
     * 1 subscribe, 3 unsubscribe.
     */
    public int status;

    public NoticeReq(int status) {
        this.status = status;
    }
}
