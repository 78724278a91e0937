/*
 * Int codes for the target of a comment; the values skip 2, 5 and 6.
 */
package com.renraria.base_component.mvp.community.bean;

public interface CommentTargetType {
    /**
     * 评论的目标类型
     */
    //帖子评论
    int POST_COMMENT=1;
    //产品评论
    int PRODUCT_COMMENT=3;
    //资讯评论
    int NEWS_COMMMENT=4;
    //点赞产品
    int GOOD_PRICE_PRODUCT=7;

}
