/*
 * Holds one recommended user: id, name, avatar address, an identity code, and counts of fans,
 * posts and interactions, plus a label int that starts at -1. No serialVersionUID is declared, so
 * the serialized id is derived from the class shape and changes when the class does.
 */
package com.renraria.community.mvp.bean.homepage;

import java.io.Serializable;

/**
 * Plain bean for one recommended user; Serializable so that a PostListBean holding talents
 * serializes.
 */
public class RecommendTalentVO implements Serializable {

    /**
     * fanscount : 0
     * identity : 1
     * imageurl : test
     * interactivecount : 1
     * postingcount : 0
     * uid : test
     * username : test
     */

    public int fanscount;
    public int identity;
    public String imageurl;
    public int interactivecount;
    public int postingcount;
    public String uid;
    public String username;
    /**
     * Starts at -1 rather than the int default of 0, so a newly constructed instance reports -1
     * until setLabel is called, and that stays distinct from a label set to 0.
     */
    public int label = -1;

    public int getFanscount() {
        return fanscount;
    }

    public int getIdentity() {
        return identity;
    }

    public String getImageurl() {
        return imageurl;
    }

    public int getInteractivecount() {
        return interactivecount;
    }

    public int getLabel() {
        return label;
    }

    public int getPostingcount() {
        return postingcount;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Setters return void and store values with no check, so counts can be set to negative
     * numbers.
     */
    public void setFanscount(int fanscount) {
        this.fanscount = fanscount;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setInteractivecount(int interactivecount) {
        this.interactivecount = interactivecount;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public void setPostingcount(int postingcount) {
        this.postingcount = postingcount;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
