/*
 * Stores one priced-item list entry, with a like state and a like count, as public fields with
 * getters and setters that only read or assign them. No method checks or converts a value. No
 * serialVersionUID is declared, so the runtime computes one from the class shape, and adding,
 * removing or retyping a field makes previously serialized instances fail to load.
 */
package com.renraria.community.mvp.bean;

import java.io.Serializable;

public class CommunityNewsGoodPriceListBean implements Serializable {
    public String userid;
    public String goodpriceid;
    public String title;
    public String shopname;
    /**
     * Kept as a String, so no numeric parsing or formatting happens here; the assigned text comes
     * back unchanged.
     */
    public String price;
    public String sourcename;
    /**
     * Any int is accepted; nothing in this class limits likestatus to STATUS_LIKE (1) or
     * STATUS_NO_LIKE (0).
     */
    public int likestatus;
    public int likecount;
    public String imgurl;
    public static final int STATUS_LIKE=0x1;
    public static final int STATUS_NO_LIKE=0x0;


    public String getGoodpriceid() {
        return goodpriceid;
    }

    public String getImgurl() {
        return imgurl;
    }

    public int getLikecount() {
        return likecount;
    }

    public int getLikestatus() {
        return likestatus;
    }

    public String getPrice() {
        return price;
    }

    public String getShopname() {
        return shopname;
    }

    public String getSourcename() {
        return sourcename;
    }

    public String getTitle() {
        return title;
    }

    public String getUserid() {
        return userid;
    }

    public void setGoodpriceid(String goodpriceid) {
        this.goodpriceid = goodpriceid;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setLikecount(int likecount) {
        this.likecount = likecount;
    }

    public void setLikestatus(int likestatus) {
        this.likestatus = likestatus;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public void setSourcename(String sourcename) {
        this.sourcename = sourcename;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
