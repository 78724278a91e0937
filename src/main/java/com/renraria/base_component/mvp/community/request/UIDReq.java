/*
 * Resolves a uid for a request. An explicit non-null value wins; otherwise it takes the uid of
 * UserSession.getCurrentUser(). With no current user, uid stays null.
 */
package com.renraria.base_component.mvp.community.request;

import com.renraria.base_component.database.bean.user.UserInfo;

import app.session.UserSession;

public class UIDReq {

    public String uid;

    public UIDReq() {
        UserInfo user = UserSession.getCurrentUser();
        if (user != null) {
            this.uid = user.getUid();
        }
    }

    public UIDReq(String uid) {
        if (uid != null) {
            this.uid = uid;
        } else {
            UserInfo user = UserSession.getCurrentUser();
            if (user != null) {
                this.uid = user.getUid();
            }
        }
    }
}
