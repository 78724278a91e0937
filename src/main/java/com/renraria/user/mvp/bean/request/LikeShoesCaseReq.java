/*
 * Pairs another user's uid with a status int, both fixed by the constructor; only status has a
 * getter.
 */
package com.renraria.user.mvp.bean.request;

public class LikeShoesCaseReq {

    public String otheruid;

    public int status;

    public LikeShoesCaseReq(String otheruid, int status) {
        this.otheruid = otheruid;
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
