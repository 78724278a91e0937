/*
 * Holder for an auction item: its good id, a product URL, an image URL, a numeric status and a
 * status text. Setters return this so a caller can fill an instance in one chained expression.
 * Nothing here keeps status and statustext in agreement, so a caller that changes one must set the
 * other too.
 */
package com.renraria.community.mvp.bean;

public class AuctionMomentVO {
    public int auctiongoodid;
    public String auctionproducturl;
    public String imageurl;
    public int status;
    public String statustext;


    public int getAuctiongoodid() {
        return auctiongoodid;
    }

    public String getAuctionproducturl() {
        return auctionproducturl;
    }

    public String getImageurl() {
        return imageurl;
    }

    public int getStatus() {
        return status;
    }

    public String getStatustext() {
        return statustext;
    }

    public AuctionMomentVO setAuctiongoodid(int auctiongoodid) {
        this.auctiongoodid = auctiongoodid;
        return this;
    }

    public AuctionMomentVO setAuctionproducturl(String auctionproducturl) {
        this.auctionproducturl = auctionproducturl;
        return this;
    }

    public AuctionMomentVO setImageurl(String imageurl) {
        this.imageurl = imageurl;
        return this;
    }

    public AuctionMomentVO setStatus(int status) {
        this.status = status;
        return this;
    }

    public AuctionMomentVO setStatustext(String statustext) {
        this.statustext = statustext;
        return this;
    }
}
