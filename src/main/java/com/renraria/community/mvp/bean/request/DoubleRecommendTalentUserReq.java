/*
 * Request with a size and a uid read from UserSession at construction time.
 */
package com.renraria.community.mvp.bean.request;

import app.session.UserSession;

public class DoubleRecommendTalentUserReq {
    public String uid = UserSession.getCurrentUid();
    public int size;

    public DoubleRecommendTalentUserReq(int size) {
        this.size = size;
    }
}
