/*
 * Wraps one uid, set only by the constructor.
 */
package com.renraria.user.mvp.bean.request;

/**
 * 查询推荐达人请求
 */
public class RecommendUserReq {

    public String uid;

    public RecommendUserReq(String uid) {
        this.uid = uid;
    }
}
