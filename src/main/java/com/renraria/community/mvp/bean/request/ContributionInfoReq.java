/*
 * Request carrying only a groupid, set once by the constructor.
 */
package com.renraria.community.mvp.bean.request;

public class ContributionInfoReq {
    public String groupid;

    public ContributionInfoReq(String groupid) {
        this.groupid = groupid;
    }
}
