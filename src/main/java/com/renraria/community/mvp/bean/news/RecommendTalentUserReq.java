/*
 * Request body whose uid is read from UserSession once, when the object is constructed.
 */
package com.renraria.community.mvp.bean.news;

import app.session.UserSession;

public class RecommendTalentUserReq {
    public String uid = UserSession.getCurrentUid();
}
