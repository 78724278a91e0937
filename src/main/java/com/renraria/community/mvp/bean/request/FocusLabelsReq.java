/*
 * Request wrapping a list of team id strings; the list is stored by reference, so later changes to
 * the caller's list show in the request.
 */
package com.renraria.community.mvp.bean.request;

import java.util.List;

public class FocusLabelsReq {
    public List<String> teamidlist;

    public List<String> getTeamidlist() {
        return teamidlist;
    }

    public void setTeamidlist(List<String> teamidlist) {
        this.teamidlist = teamidlist;
    }

    public FocusLabelsReq(List<String> teamidlist) {
        this.teamidlist = teamidlist;
    }
}
