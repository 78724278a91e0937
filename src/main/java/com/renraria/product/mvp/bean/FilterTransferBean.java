/*
 * Mutable holder for the three chosen filter strings. They are set one by one and read back
 * through getters, and each is null until its setter runs.
 */
package com.renraria.product.mvp.bean;

/**
 * 筛选条件：各项为逗号分隔的 value
 */
public class FilterTransferBean {

    /**
     * Example: choosing two categories with values a and b gives "a,b".
     */
    public String categoryValue;
    public String outofprintValue;
    public String releaseYearValue;

    public String getCategoryValue() {
        return categoryValue;
    }

    public String getOutofprintValue() {
        return outofprintValue;
    }

    public String getReleaseYearValue() {
        return releaseYearValue;
    }

    public void setCategoryValue(String categoryValue) {
        this.categoryValue = categoryValue;
    }

    public void setOutofprintValue(String outofprintValue) {
        this.outofprintValue = outofprintValue;
    }

    public void setReleaseYearValue(String releaseYearValue) {
        this.releaseYearValue = releaseYearValue;
    }
}
