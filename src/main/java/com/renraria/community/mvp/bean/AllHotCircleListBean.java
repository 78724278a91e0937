/*
 * Serializable record for one circle in a hot-circle list: id, image URL, member count, name,
 * summary and a joined flag. Plain getters and void setters give access, and implementing
 * Serializable lets the whole object be put into a Bundle or Intent extra.
 */
package com.renraria.community.mvp.bean;

import java.io.Serializable;

public class AllHotCircleListBean implements Serializable {

    public String groupid;
    public String imageurl;
    public int membercount;
    public String name;
    public boolean isjoin;
    public String summary;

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

    public String getSummary() {
        return summary;
    }

    /**
     * The getter name carries "is" twice because the boolean field itself is named isjoin.
     */
    public boolean isIsjoin() {
        return isjoin;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setIsjoin(boolean isjoin) {
        this.isjoin = isjoin;
    }

    public void setMembercount(int membercount) {
        this.membercount = membercount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
