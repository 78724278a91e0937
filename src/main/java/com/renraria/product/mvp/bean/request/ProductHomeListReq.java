/*
 * Paged filter request for a product listing, with no constructor of its own, so paging comes from
 * the ListReq no-argument constructor. Callers fill the filters through the setters or the public
 * fields. Any String filter left unset stays null and sorttype stays 0.
 */
package com.renraria.product.mvp.bean.request;

import com.renraria.base_component.mvp.bean.request.ListReq;

public class ProductHomeListReq extends ListReq {

    public String categoryvalue;
    public String channelid;
    public String outofprint;
    /**
     * Defaults to 0 when it is never set, because it is a primitive int.
     */
    public int sorttype;
    public String year;
    public String getCategoryvalue() {
        return categoryvalue;
    }

    public void setCategoryvalue(String categoryvalue) {
        this.categoryvalue = categoryvalue;
    }

    public String getChannelid() {
        return channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public String getOutofprint() {
        return outofprint;
    }

    public void setOutofprint(String outofprint) {
        this.outofprint = outofprint;
    }

    public int getSorttype() {
        return sorttype;
    }

    public void setSorttype(int sorttype) {
        this.sorttype = sorttype;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

}
