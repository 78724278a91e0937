/*
 * Generic page of results: list holds the items of one page, and page, size and total say where
 * that page sits.
 */
package com.renraria.base_component.mvp.bean;

import java.util.ArrayList;

/**
 * 分页列表：{"list":[...], "page":1, "size":10, "total":0}
 */
public class PageListBean<T> {

    /**
     * Stays null until set, because nothing here defaults it to an empty list.
     */
    public ArrayList<T> list;

    public int page;
    public int size;
    /**
     * Like page and size, this reads 0 until it is assigned.
     */
    public int total;

    public ArrayList<T> getList() {
        return list;
    }

    public void setList(ArrayList<T> list) {
        this.list = list;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
