/*
 * Carries the page number and page size of a paged list request; callers step the page with the
 * helper methods or set it directly.
 */
package com.renraria.base_component.mvp.bean.request;

public class ListReq {
    public int page;// 页码
    public int size;// 数量

    public ListReq() {
    }

    /**
     * Steps back one page but turns a result of exactly 0 into 1, so page 1 stays at 1 and page 3
     * becomes 2.
     */
    public void decreasePageIndex() {
        page--;
        if (page == 0) page = 1;
    }

    public int getPage() {
        return page;
    }

    public void increasePageIndex() {
        page++;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public ListReq(int page, int size) {
        this.page = page;
        this.size = size;
    }
}
