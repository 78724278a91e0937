/*
 * Holds one scroll-direction flag, set in the constructor and changed through setScrollDown, which
 * returns this for chaining.
 */
package com.renraria.community.mvp.bean;

/**
 * 话题按钮模块
 */
public class TopicButtonVO {

    public boolean isScrollDown;

    public TopicButtonVO(boolean isScrollDown) {
        this.isScrollDown = isScrollDown;
    }

    public boolean isScrollDown() {
        return isScrollDown;
    }


    public TopicButtonVO setScrollDown(boolean scrollDown) {
        isScrollDown = scrollDown;
        return this;
    }
}
