/*
 * Extends the generic paged list with one int relationship field, which is read and written
 * through a plain getter and setter.
 */
package com.renraria.base_component.mvp.community.bean;

import com.renraria.base_component.mvp.bean.PageListBean;

public class FollowingListBean<T> extends PageListBean<T> {

    /**
     * 	关注状态 0未关注 1已关注 2已关注（互相关注）
     */
    public int relationship;

    public int getRelationship() {
        return relationship;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }
}
