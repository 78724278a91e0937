/*
 * Plain data for one hot-search entry: the keyword shown, a numeric link type and a link, exposed
 * only through getters.
 */
package com.renraria.product.mvp.bean;

/**
 * 热搜关键词：linktype 1 搜索该词，2 打开链接
 */
public class HotSearchKeywordBean {

    public String keyword;
    public int linktype;
    public String link;

    public String getKeyword() {
        return keyword;
    }

    public int getLinktype() {
        return linktype;
    }

    public String getLink() {
        return link;
    }
}
