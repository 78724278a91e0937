/*
 * Request body that pairs the detail id with a uid, both set in the constructor.
 */
package com.renraria.community.mvp.bean.request;

/**
 * 专栏视频详情
 */
public class ColumnVideoDetailReq {
    public String detailid;
    public String uid;

    public ColumnVideoDetailReq(String detailid, String uid) {
        this.detailid = detailid;
        this.uid = uid;
    }
}
