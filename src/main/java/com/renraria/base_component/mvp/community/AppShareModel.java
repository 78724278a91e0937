/*
 * Carries share parameters between server or web content and the sharing code. It is Serializable,
 * so it can be passed whole as a Serializable extra. Callers reach fields either through the
 * accessors or directly through the public fields.
 */
package com.renraria.base_component.mvp.community;

import java.io.Serializable;

/**
 * 分享信息（服务端返回或 H5 传入）。type 为 3 时按图片分享；xcx* 为小程序分享。
 */
public class AppShareModel implements Serializable {

    public String title;
    public String content;
    public String url;
    public String icon;
    /**
     * type and to are plain ints with no range check here, so any value is kept exactly as given.
     */
    public int type;
    public int to;
    public String xcxid;
    public String xcxurl;
    public String xcxicon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public String getXcxid() {
        return xcxid;
    }

    public void setXcxid(String xcxid) {
        this.xcxid = xcxid;
    }

    public void setXcxurl(String xcxurl) {
        this.xcxurl = xcxurl;
    }

    public void setXcxicon(String xcxicon) {
        this.xcxicon = xcxicon;
    }
}
