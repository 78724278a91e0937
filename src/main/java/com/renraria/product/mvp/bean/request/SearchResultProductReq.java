/*
 * Paged search request holding a keyword, a series and a category id on top of the ListReq paging
 * fields.
 */
package com.renraria.product.mvp.bean.request;

import com.renraria.base_component.mvp.bean.request.ListReq;

public class SearchResultProductReq extends ListReq {

    public String keyword;
    public String series;
    public String categoryid;

    /**
     * The series argument comes before the keyword, unlike the field order, so swapping these two
     * String arguments compiles but fills the wrong fields.
     */
    public SearchResultProductReq(int page, int pageSize, String series, String keyword, String categoryid) {
        super(page, pageSize);
        this.series = series;
        this.keyword = keyword;
        this.categoryid = categoryid;

    }
}
