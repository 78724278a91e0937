/*
 * Mutable pair of flags, isClickable and isNeedFinish; the no-argument constructor leaves both
 * false.
 */
package com.renraria.community.mvp.bean.news;

public class ReleaseStateBean {
    public boolean isClickable;
    public boolean isNeedFinish;

    public boolean isClickable() {
        return isClickable;
    }

    public boolean isNeedFinish() {
        return isNeedFinish;
    }

    /**
     * Setters return this so both flags can be set in one chained expression, for example new
     * ReleaseStateBean().setClickable(true).setNeedFinish(false).
     */
    public ReleaseStateBean setClickable(boolean clickable) {
        isClickable = clickable;
        return this;
    }

    public ReleaseStateBean setNeedFinish(boolean needFinish) {
        isNeedFinish = needFinish;
        return this;
    }

    public ReleaseStateBean(boolean isClickable, boolean isNeedFinish) {
        this.isClickable = isClickable;
        this.isNeedFinish = isNeedFinish;
    }

    public ReleaseStateBean() {
    }
}
