/*
 * Carries one user action on a post as a type code plus the id of the affected item.
 * NOT_INTEREST_POST and BLACK_PUBLISHER are the two codes defined here, but neither the
 * constructor nor setType limits type to them.
 */
package com.renraria.community.mvp.bean;

public class RefreshNotInterestAndUserEventData {
    public static final int NOT_INTEREST_POST = 100;//不感兴趣的帖子
    public static final int BLACK_PUBLISHER = 200;//将发帖者加入黑名单
    public int type;
    public String actionId;//操作对象的ID

    public RefreshNotInterestAndUserEventData(int type, String actionId) {
        this.type = type;
        this.actionId = actionId;
    }

    public String getActionId() {
        return actionId;
    }

    public int getType() {
        return type;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
