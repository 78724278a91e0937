/*
 * Stores a topic's id, name, description, image URL, recommend URL and discussion count as public
 * fields with getters and setters, serialized under a fixed serialVersionUID.
 */
package com.renraria.community.mvp.bean;

import java.io.Serializable;

public class HomeRecommendTopicVO implements Serializable {
    public static final long serialVersionUID = -1437110420294640953L;
    public String id;
    public String name;
    public String recommendurl;
    public String description;
    public String imgurl;
    public int joindiscussnum;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    /**
     * The accessors are named imgUrl and recommendUrl while the fields are imgurl and
     * recommendurl, so tools that read bean properties see a different spelling from tools that
     * read fields.
     */
    public String getImgUrl() {
        return imgurl;
    }

    public int getJoindiscussnum() {
        return joindiscussnum;
    }

    public String getName() {
        return name;
    }

    public String getRecommendUrl() {
        return recommendurl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setJoindiscussnum(int joindiscussnum) {
        this.joindiscussnum = joindiscussnum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecommendUrl(String recommendUrl) {
        this.recommendurl = recommendUrl;
    }
}
