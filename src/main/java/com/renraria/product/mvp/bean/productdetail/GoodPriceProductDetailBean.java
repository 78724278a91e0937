/*
 * Holds one item's detail record as a mutable bean with public fields that are also wrapped by
 * getters and setters, so a direct field write and a setter change the same state. The only logic
 * is isLike, which turns the numeric like status into a boolean. Counts and the source are ints,
 * while price and all identifiers are kept as strings.
 */
package com.renraria.product.mvp.bean.productdetail;

public class GoodPriceProductDetailBean {
    /**
     * Stays as a raw int so it can be written back unchanged, and isLike reads it as liked only
     * when it equals 1.
     */
    public int likestatus;
    public String buystep;
    public String description;
    public String userid;
    public String limitcondition;
    public String imgurl;
    public String shopname;
    public String linkurl;
    public int commentcount;
    /**
     * Kept as text, so nothing in this bean parses the price or rounds it.
     */
    public String price;
    public String id;
    public int likecount;
    public int source;
    public String sourcename;
    public String title;


    /**
     * Returns true only for likestatus == 1; the default 0 and any other value, including 2 or
     * negative numbers, all read as not liked.
     */
    public boolean isLike() {
        return likestatus == 1;
    }

    /**
     * Returns the raw status rather than the boolean, so callers that need the exact code can
     * still see values other than 0 and 1.
     */
    public int getLikestatus() {
        return likestatus;
    }

    /**
     * Setting any value other than 1 makes isLike return false.
     */
    public void setLikestatus(int likestatus) {
        this.likestatus = likestatus;
    }

    public String getBuystep() {
        return buystep;
    }

    public void setBuystep(String buystep) {
        this.buystep = buystep;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getLimitcondition() {
        return limitcondition;
    }

    public void setLimitcondition(String limitcondition) {
        this.limitcondition = limitcondition;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(int commentcount) {
        this.commentcount = commentcount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLikecount() {
        return likecount;
    }

    public void setLikecount(int likecount) {
        this.likecount = likecount;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getSourcename() {
        return sourcename;
    }

    public void setSourcename(String sourcename) {
        this.sourcename = sourcename;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
