/*
 * Plain holder for one grid row's items, null until set.
 */
package com.renraria.product.mvp.bean;

import java.util.List;

/**
 * 宫格的一行
 */
public class MallGridBean {

    public List<MallGridItemBean> gridList;

    public List<MallGridItemBean> getGridList() {
        return gridList;
    }
}
