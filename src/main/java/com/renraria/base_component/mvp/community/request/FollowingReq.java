/*
 * Serializable holder for one uid string, stored as given, null included.
 */
package com.renraria.base_component.mvp.community.request;

import java.io.Serializable;

public class FollowingReq implements Serializable {

    public String uid;

    public FollowingReq(String uid) {
        this.uid = uid;
    }
}
