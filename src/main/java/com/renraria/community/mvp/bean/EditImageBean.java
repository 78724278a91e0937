/*
 * Pairs a title with an isTop flag. The one-argument constructor leaves isTop at its default of
 * false, and setTop can change the flag later.
 */
package com.renraria.community.mvp.bean;

public class EditImageBean {
    public String title;

    public EditImageBean(String title) {
        this.title = title;
    }

    public boolean isTop;

    public String getTitle() {
        return title;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public EditImageBean(String title, boolean isTop) {
        this.title = title;
        this.isTop = isTop;
    }
}
