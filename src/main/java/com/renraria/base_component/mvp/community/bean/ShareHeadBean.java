/*
 * Serializable holder for a share header's main title and two subtitles; all three are strings
 * that start as null.
 */
package com.renraria.base_component.mvp.community.bean;

import java.io.Serializable;

public class ShareHeadBean implements Serializable {
    public String maintitle;
    public String subtitle1;
    public String subtitle2;


    public String getMaintitle() {
        return maintitle;
    }

    public String getSubtitle1() {
        return subtitle1;
    }

    public String getSubtitle2() {
        return subtitle2;
    }

    /**
     * These setters return void, unlike the chaining setters of the comment beans, so each call is
     * a separate statement.
     */
    public void setMaintitle(String maintitle) {
        this.maintitle = maintitle;
    }

    public void setSubtitle1(String subtitle1) {
        this.subtitle1 = subtitle1;
    }

    public void setSubtitle2(String subtitle2) {
        this.subtitle2 = subtitle2;
    }


}
