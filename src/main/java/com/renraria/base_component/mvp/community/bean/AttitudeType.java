/*
 * Int codes from 0 to 7 for what a like or dislike is applied to; COLUMN is not among the types
 * the comment lists.
 */
package com.renraria.base_component.mvp.community.bean;

public class AttitudeType {
    /**
     * 点赞类型 0：动态；1：评论,2:回复;3:行事历;4:资讯;5:快讯
     */
    public final static int POST =0;
    public final static int COMMENT =1;
    public final static int REPLY =2;
    public final static int CALENDAR =3;
    public final static int NEWS =4;
    public final static int FAST_NEWS =5;
    public final static int COLUMN =6;
    //点赞、踩的商品
    public final static int GOOD_PRICE_PRODUCT =7;

}
