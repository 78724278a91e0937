/*
 * Plain data for one brand and its series under a category, nested two levels. Each SeriesBean may
 * hold children as SeriesChildBean, which has the same id, name and image fields but no child list
 * or lookmore flag. Nesting therefore stops at the second level.
 */
package com.renraria.product.mvp.bean;

import java.util.List;

/**
 * 分类下的品牌及其系列
 */
public class ProductCategoryTagPageItemBean {

    public String brandname;
    public List<SeriesBean> series;

    public String getBrandname() {
        return brandname;
    }

    public List<SeriesBean> getSeries() {
        return series;
    }

    public static class SeriesBean {

        public String seriesid;
        public String seriesname;
        public String imgurl;
        /**
         * lookmore is a flag taken from the data; nothing here derives it from the size of child.
         */
        public boolean lookmore;
        /**
         * Null when absent, so code iterating it needs a null check.
         */
        public List<SeriesChildBean> child;

        public String getSeriesid() {
            return seriesid;
        }

        public String getSeriesname() {
            return seriesname;
        }

        public String getImgurl() {
            return imgurl;
        }

        public boolean isLookmore() {
            return lookmore;
        }

        public List<SeriesChildBean> getChild() {
            return child;
        }
    }

    /**
     * Has the same id, name and image fields as SeriesBean, so either type can supply a tile's
     * text and picture.
     */
    public static class SeriesChildBean {

        public String seriesid;
        public String seriesname;
        public String imgurl;

        public String getSeriesid() {
            return seriesid;
        }

        public String getSeriesname() {
            return seriesname;
        }

        public String getImgurl() {
            return imgurl;
        }
    }

}
