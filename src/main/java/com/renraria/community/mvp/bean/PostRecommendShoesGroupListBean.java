/*
 * Holds a group summary: team id, name, image url, member and post counts, and a nested list of
 * that group's posts. It is Serializable with a fixed version id, and every field is public with a
 * plain getter and a void setter.
 */
package com.renraria.community.mvp.bean;

import com.renraria.community.mvp.bean.homepage.ShoesRecommendPostListBean;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐俱乐部
 */
public class PostRecommendShoesGroupListBean implements Serializable {
    public static final long serialVersionUID = -7947700521805636400L;

    public String teamid;
    public String teamname;
    public String imageurl;
    public int membercount;
    public int postingcount;
    /**
     * Null until assigned; serializing this bean also serializes each list element, which must
     * itself be Serializable.
     */
    public List<ShoesRecommendPostListBean> postinglist;

    public String getTeamid() {
        return teamid;
    }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    public String getTeamname() {
        return teamname;
    }

    public void setTeamname(String teamname) {
        this.teamname = teamname;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public int getMembercount() {
        return membercount;
    }

    public void setMembercount(int membercount) {
        this.membercount = membercount;
    }

    public int getPostingcount() {
        return postingcount;
    }

    public void setPostingcount(int postingcount) {
        this.postingcount = postingcount;
    }

    public List<ShoesRecommendPostListBean> getPostinglist() {
        return postinglist;
    }

    public void setPostinglist(List<ShoesRecommendPostListBean> postinglist) {
        this.postinglist = postinglist;
    }
}
