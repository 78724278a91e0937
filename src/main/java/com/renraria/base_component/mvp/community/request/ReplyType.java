package com.renraria.base_component.mvp.community.request;

/**
 * 社区 评论类型
 */
public class ReplyType {


    /** 帖子、评论回复 */
    public final static int POST = 1;
    /** 日历列表 */
    public final static int CALENDAR = 2;

    /** 产品集团Code */
    public final static int PRODUCT = 3;

    /** 新闻Code */
    public final static int NEWS = 4;

    /** 快讯Code */
    public final static int FAST_NEWS = 5;

    /** 文章 */
    public final static int COLUMN = 6;

    /** GPP 产品Code */
    public final static int GOOD_PRICE_PRODUCT = 7;
}
