/*
 * Serializable description of one image entry with an int index, a string type and a resourceurl;
 * every setter returns this for chaining.
 */
package com.renraria.community.mvp.bean.request;

import java.io.Serializable;

public class ImgListReq implements Serializable {
    public int index;
    public String type;
    public String resourceurl;

    public int getIndex() {
        return index;
    }

    public String getResourceurl() {
        return resourceurl;
    }

    public String getType() {
        return type;
    }

    /**
     * Unset, index stays 0 and the strings stay null; note that type is a String here, while
     * PostImageReq stores it as an int.
     */
    public ImgListReq setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImgListReq setResourceurl(String resourceurl) {
        this.resourceurl = resourceurl;
        return this;
    }

    public ImgListReq setType(String type) {
        this.type = type;
        return this;
    }
}
