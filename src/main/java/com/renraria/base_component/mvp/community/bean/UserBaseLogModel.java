package com.renraria.base_component.mvp.community.bean;

import java.io.Serializable;

public class UserBaseLogModel implements Serializable {
    public String  tag;//标签
    public String  share;//分享id
    public long  view;//浏览id
    /**
     * Stays -1, outside 0 to 5, when the tag-only or empty constructor is used.
     */
    public int type = -1;//类型ID 0动态 1评论 2回复 3行事历 4资讯 5快讯

    public UserBaseLogModel() {
    }

    public UserBaseLogModel( String tag,int type) {
        this.tag = tag;
        this.type = type;
    }

    public UserBaseLogModel( String tag) {
        this.tag = tag;
    }
}
