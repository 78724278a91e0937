/*
 * Plain data for the filter panel. It holds three lists of options, each with text and value from
 * the server and a selected flag that the UI toggles in place. The three option classes have
 * identical fields but no shared supertype, so code for one list cannot accept the others.
 */
package com.renraria.product.mvp.bean;

import java.util.List;

/**
 * 筛选项：分类或系列、绝版、年份；selected 为界面状态
 */
public class FilterProductBean {

    /**
     * Each list is null until set and is returned as-is, so toggling an element's selected flag
     * changes the object this bean holds.
     */
    public List<CategoriesBean> categories;
    public List<OutofprintBean> outofprint;
    public List<YearBean> year;

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public List<OutofprintBean> getOutofprint() {
        return outofprint;
    }

    public List<YearBean> getYear() {
        return year;
    }

    public static class CategoriesBean {

        public String text;
        public String value;
        /**
         * Defaults to false unless the parsed data sets it.
         */
        public boolean selected;

        public String getText() {
            return text;
        }

        public String getValue() {
            return value;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public static class OutofprintBean {

        public String text;
        public String value;
        /**
         * Same selected handling as in CategoriesBean: false by default and changed in place by
         * setSelected.
         */
        public boolean selected;

        public String getText() {
            return text;
        }

        public String getValue() {
            return value;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public static class YearBean {

        public String text;
        public String value;
        /**
         * Same selected handling as the other two option types.
         */
        public boolean selected;

        public String getText() {
            return text;
        }

        public String getValue() {
            return value;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

}
