/*
 * Carries only the number of topics to request, set once at construction.
 */
package com.renraria.community.mvp.bean.request;

public class TopicReq {

    public int size;

    public TopicReq(int size) {
        this.size = size;
    }
}
