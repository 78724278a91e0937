/*
 * Holds two separate groups of int codes: attitude states and the kinds of content a like targets.
 */
package com.renraria.base_component.mvp.community;

public class AttitudeStatus {
    /**
     * The groups reuse the same numbers, so 1 is both NO_GOOD and POSTING_ACTION and 4 is both
     * NONE and COMMENT_POSTING_ACTION; a value only means something within the group it came from.
     */
    public  static final  int NONE = 4;
    //不喜欢
    public final static int NO_GOOD = 1;
    //没有态度
    public final static int YES = 2;
    //喜欢
    public final static int GOOD = 3;


    public final static int POSTING_ACTION = 1;   //动态点赞
    public final static int SHOES_DYNAMIC_ACTION = 2;   //选购指南点赞
    public final static int SPECIAL_COLUMN_ACTION = 3;   //专栏点赞
    public final static int COMMENT_POSTING_ACTION = 4;   //动态评论点赞
    public final static int COMMENT_VIDEO_ACTION = 5;   //视频评论点赞
    public final static int COMMENT_SHOES_DYNAMIC_ACTION = 6;   //品鉴评论点赞
    public final static int COMMENT_FOCUS_LIST_ACTION = 7;   //焦点新闻评论点赞
}
