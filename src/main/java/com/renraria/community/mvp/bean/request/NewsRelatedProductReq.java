/*
 * Paged request adding a keyword and an int isc2c to ListReq, overriding page stepping so each
 * step moves the inherited page by one.
 */
package com.renraria.community.mvp.bean.request;

import com.renraria.base_component.mvp.bean.request.ListReq;

public class NewsRelatedProductReq extends ListReq {
    public String keyword;
    public int isc2c;


    /**
     * keyword stays null and isc2c stays 0 with this constructor.
     */
    public NewsRelatedProductReq(int page, int size) {
        super(page, size);
    }

    /**
     * Lowers page by exactly one with no lower bound, so calling it at page 0 gives -1.
     */
    @Override
    public void decreasePageIndex() {
        page--;
    }

    @Override
    public void increasePageIndex() {
        page++;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Passes the value to ListReq's setPage unchanged.
     */
    @Override
    public void setPage(int page) {
        super.setPage(page);
    }

    public NewsRelatedProductReq(int page, int size, String keyword, int isc2c) {
        super(page, size);
        this.keyword = keyword;
        this.isc2c = isc2c;
    }
}
