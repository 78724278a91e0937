/*
 * Serializable request body made of topic and team identifiers, a team name, text content and a
 * list of ImgListReq image entries. Every setter returns this, so the request can be built in one
 * chained expression, and any field not set stays null.
 */
package com.renraria.community.mvp.bean.request;

import java.io.Serializable;
import java.util.List;

public class PostPublishReq implements Serializable {
    public String topicid;

    public String teamid;

    public String teamname;

    public String content;

    /**
     * Stored by reference as passed to setImglist; serializing this object also serializes the
     * list and its ImgListReq elements, so the list implementation itself must be serializable
     * too.
     */
    public List<ImgListReq> imglist;

    public String getContent() {
        return content;
    }

    public List<ImgListReq> getImglist() {
        return imglist;
    }

    public String getTeamid() {
        return teamid;
    }

    public String getTeamname() {
        return teamname;
    }

    public String getTopicid() {
        return topicid;
    }

    public PostPublishReq setContent(String content) {
        this.content = content;
        return this;
    }

    public PostPublishReq setImglist(List<ImgListReq> imglist) {
        this.imglist = imglist;
        return this;
    }

    public PostPublishReq setTeamid(String teamid) {
        this.teamid = teamid;
        return this;
    }

    public PostPublishReq setTeamname(String teamname) {
        this.teamname = teamname;
        return this;
    }

    public PostPublishReq setTopicid(String topicid) {
        this.topicid = topicid;
        return this;
    }
}
