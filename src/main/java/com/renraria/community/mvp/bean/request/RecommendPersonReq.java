package com.renraria.community.mvp.bean.request;

import java.util.List;

/**
 * The ids of the recommended users to follow, sent together.
 */
public class RecommendPersonReq {
    public List<String> useridlist;

    public RecommendPersonReq(List<String> useridlist) {
        this.useridlist = useridlist;
    }
}
