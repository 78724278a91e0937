/*
 * Plain request holding page, size, groupid and an int type, all set by its constructor and
 * changeable through void setters.
 */
package com.renraria.community.mvp.bean.request;

public class CirclePostingReq {
    public int page;
    public int size;
    public String groupid;
    public int type;

    /**
     * The paging fields live on this class rather than in ListReq, so moving to another page means
     * calling setPage directly.
     */
    public CirclePostingReq(int page, int size, String groupid, int type) {
        this.page = page;
        this.size = size;
        this.groupid = groupid;
        this.type = type;
    }

    public String getGroupid() {
        return groupid;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public int getType() {
        return type;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setType(int type) {
        this.type = type;
    }
}
