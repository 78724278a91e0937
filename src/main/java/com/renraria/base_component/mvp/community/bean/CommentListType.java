/*
 * Sort-order codes for comment lists: 1 by popularity, 2 by time.
 */
package com.renraria.base_component.mvp.community.bean;

public interface CommentListType {
    /**
     * 评论列表类型
     */
    //热度排序列表
    int HOT_COMMENT = 1;
    //时间排序列表
    int LATEST_COMMENT = 2;
}
