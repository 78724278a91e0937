/*
 * Request body that holds only the topic id passed to the constructor.
 */
package com.renraria.community.mvp.bean.request;

public class TopicDetailReq {
    public String topicid;

    public TopicDetailReq(String topicid) {
        this.topicid = topicid;
    }
}
