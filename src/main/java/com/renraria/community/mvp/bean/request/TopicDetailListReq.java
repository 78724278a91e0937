/*
 * Extends the shared list request, which takes index and size, with a topic id, a type and a user
 * id for listing a topic's content.
 */
package com.renraria.community.mvp.bean.request;

import com.renraria.base_component.mvp.bean.request.ListReq;

public class TopicDetailListReq extends ListReq {

    public String topicid;
    public int type;
    public String uid;

    /**
     * Leaves topicid and uid null and type 0 until the setters fill them.
     */
    public TopicDetailListReq(int index, int size) {
        super(index, size);
    }


    public String getTopicid() {
        return topicid;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
    }

    /**
     * Only this setter returns this; setTopicid and setUid return nothing.
     */
    public TopicDetailListReq setType(int type) {
        this.type = type;
        return this;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


    public TopicDetailListReq(int index, int size, String topicid, int type, String uid) {
        super(index, size);
        this.topicid = topicid;
        this.type = type;
        this.uid = uid;
    }
}
