/*
 * Plain paging request with an optional categoryid; fields are public and also exposed through
 * void setters that cannot be chained.
 */
package com.renraria.community.mvp.bean.request;

public class CommunityNewsReq {
    public int page;
    public int size;
    public String categoryid;

    /**
     * Leaves categoryid null; the three-argument constructor below sets it in the same step as
     * page and size.
     */
    public CommunityNewsReq(int page, int size) {
        this.page = page;
        this.size = size;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public CommunityNewsReq(int page, int size, String categoryid) {
        this.page = page;
        this.size = size;
        this.categoryid = categoryid;
    }
}
