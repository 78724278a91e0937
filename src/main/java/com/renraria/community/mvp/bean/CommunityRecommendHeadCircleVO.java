/*
 * Groups a list of circle entries under one type value, with TYPE_CIRCLE_MY (1) and
 * TYPE_CIRCLE_RECOMMEND (2) declared beside it but not enforced.
 */
package com.renraria.community.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class CommunityRecommendHeadCircleVO implements Serializable {
    public static final int TYPE_CIRCLE_MY=0x1;
    public static final int TYPE_CIRCLE_RECOMMEND=0x2;

    /**
     * Serializing succeeds only if the List implementation assigned here is itself Serializable.
     */
    public List<CommunityRecommendHeadCircleListBean> list;
    public int type;

    public List<CommunityRecommendHeadCircleListBean> getList() {
        return list;
    }

    public int getType() {
        return type;
    }

    public void setList(List<CommunityRecommendHeadCircleListBean> list) {
        this.list = list;
    }

    public void setType(int type) {
        this.type = type;
    }
}
