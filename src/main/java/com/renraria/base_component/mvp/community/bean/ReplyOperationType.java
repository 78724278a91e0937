/*
 * Two int codes that tell a comment (1) apart from a reply (2).
 */
package com.renraria.base_component.mvp.community.bean;

public class ReplyOperationType {
    //评论
    public final static int COMMENT =1;
    //回复
    public final static int REPLY =2;
}
