/*
 * Plain holder for the banner list and the grid rows. Either list is null until set.
 */
package com.renraria.product.mvp.bean;

import java.util.List;

/**
 * 轮播图与宫格
 */
public class BannerPalaceBean {

    public List<BannerBean> banners;
    public List<MallGridBean> grids;

    public List<BannerBean> getBanners() {
        return banners;
    }

    public List<MallGridBean> getGrids() {
        return grids;
    }
}
