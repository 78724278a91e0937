/*
 * Serializable detail record for a circle: background and cover image URLs, a list of image URL
 * strings, a joined flag, member count, name, summary, a list of top entries and a list of tabs.
 * Getters and void setters give plain access, and the whole object graph is serialized together
 * when the bean is passed on.
 */
package com.renraria.community.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class CircleDetailBean implements Serializable {

    public String backgroundimage;
    public String imageurl;
    /**
     * A list of plain URL strings, kept separately from the single cover imageurl.
     */
    public List<String> imgurllist;
    public boolean isjoin;
    public int membercount;
    public String name;
    public String summary;
    /**
     * Serializing this bean also serializes list and tabs, so their element classes and list
     * implementations must be Serializable, or writing a non-empty list fails.
     */
    public List<CircleTopListBean> list;
    public List<CircleDetailTabsListBean> tabs;

    public String getBackgroundimage() {
        return backgroundimage;
    }

    public String getImageurl() {
        return imageurl;
    }

    public List<String> getImgurllist() {
        return imgurllist;
    }

    public List<CircleTopListBean> getList() {
        return list;
    }

    public int getMembercount() {
        return membercount;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public List<CircleDetailTabsListBean> getTabs() {
        return tabs;
    }

    /**
     * The getter carries "is" twice because the field is named isjoin.
     */
    public boolean isIsjoin() {
        return isjoin;
    }

    public void setBackgroundimage(String backgroundimage) {
        this.backgroundimage = backgroundimage;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setImgurllist(List<String> imgurllist) {
        this.imgurllist = imgurllist;
    }

    public void setIsjoin(boolean isjoin) {
        this.isjoin = isjoin;
    }

    public void setList(List<CircleTopListBean> list) {
        this.list = list;
    }

    public void setMembercount(int membercount) {
        this.membercount = membercount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTabs(List<CircleDetailTabsListBean> tabs) {
        this.tabs = tabs;
    }
}
