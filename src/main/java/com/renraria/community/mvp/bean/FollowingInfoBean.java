/*
 * Stores a followed user's profile (uid, name, image, signature, star and identity) as public
 * fields with plain void setters. Without a declared serialVersionUID, the computed one changes
 * whenever the field set changes, so serialized copies made before such a change fail to load.
 */
package com.renraria.community.mvp.bean;

import java.io.Serializable;

public class FollowingInfoBean implements Serializable {
    public int identity;
    public String imageurl;
    public String signature;
    public int star;
    public String uid;
    public String username;


    public int getIdentity() {
        return identity;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getSignature() {
        return signature;
    }

    public int getStar() {
        return star;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
