/*
 * Plain data for one grid cell: an image, three sizing numbers, a numeric action type, and the
 * link and keyword that action uses. Everything is exposed through getters only.
 */
package com.renraria.product.mvp.bean;

/**
 * 宫格项：percent 为屏宽百分比；type 1 网页链接，2 搜索（link 为系列 id，keyword 为标题）
 */
public class MallGridItemBean {

    public String picture;
    public float percent;
    public float width;
    public float hight;
    public int type;
    public String link;
    public String keyword;

    public String getPicture() {
        return picture;
    }

    public float getPercent() {
        return percent;
    }

    public float getWidth() {
        return width;
    }

    public float getHight() {
        return hight;
    }

    public int getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    public String getKeyword() {
        return keyword;
    }
}
