/*
 * Label filled in one constructor call with a type, an id and its text. No setters exist, although
 * the fields stay public.
 */
package com.renraria.community.mvp.bean;

/**
 * 帖子卡片上的话题/圈子标签：type 1 话题，2 圈子
 */
public class TopicAndCircleBean {
    public int type;
    public String id;
    public String content;

    public TopicAndCircleBean(int type, String id, String content) {
        this.type = type;
        this.id = id;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
