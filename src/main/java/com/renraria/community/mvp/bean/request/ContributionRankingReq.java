/*
 * Request pairing a groupid with an int tabtype, both given to the constructor.
 */
package com.renraria.community.mvp.bean.request;

public class ContributionRankingReq {
    public String groupid;
    public int tabtype;

    public ContributionRankingReq(String groupid, int tabtype) {
        this.groupid = groupid;
        this.tabtype = tabtype;
    }
}
