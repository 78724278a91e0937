/*
 * Stores one circle entry (id, image, name, type, and post and member counts) as public fields
 * with plain getters and setters. Without a declared serialVersionUID, changing the field set
 * changes the computed one, and instances serialized before the change can no longer be read.
 */
package com.renraria.community.mvp.bean;

import java.io.Serializable;

public class CommunityRecommendHeadCircleListBean implements Serializable {
    public String groupid;
    public String imageurl;
    public int postcount;
    public int membercount;
    public String name;
    /**
     * Plain int with no range check in this class; an unset value reads as 0.
     */
    public int type;

    public String getGroupid() {
        return groupid;
    }

    public String getImageurl() {
        return imageurl;
    }

    public int getMembercount() {
        return membercount;
    }

    public String getName() {
        return name;
    }

    public int getPostcount() {
        return postcount;
    }

    public int getType() {
        return type;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setMembercount(int membercount) {
        this.membercount = membercount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPostcount(int postcount) {
        this.postcount = postcount;
    }

    public void setType(int type) {
        this.type = type;
    }
}
