/*
 * Stores one row of a contribution ranking (user id, nickname, image, row number and total) as
 * public fields. Its setters return this for chaining, and the class is neither Serializable nor
 * Parcelable.
 */
package com.renraria.community.mvp.bean;

public class ContributionRankingVO {
    public String imageurl;
    public String nickname;
    /**
     * No ordering is kept here: rownum is whatever was assigned, and nothing ties it to totalnum
     * or to other rows.
     */
    public int rownum;
    public int totalnum;
    public String userid;

    public String getImageurl() {
        return imageurl;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRownum() {
        return rownum;
    }

    public int getTotalnum() {
        return totalnum;
    }

    public String getUserid() {
        return userid;
    }

    public ContributionRankingVO setImageurl(String imageurl) {
        this.imageurl = imageurl;
        return this;
    }

    public ContributionRankingVO setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public ContributionRankingVO setRownum(int rownum) {
        this.rownum = rownum;
        return this;
    }

    public ContributionRankingVO setTotalnum(int totalnum) {
        this.totalnum = totalnum;
        return this;
    }

    public ContributionRankingVO setUserid(String userid) {
        this.userid = userid;
        return this;
    }
}
