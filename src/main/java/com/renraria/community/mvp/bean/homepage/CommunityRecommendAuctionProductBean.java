/*
 * Holds one auction item as a mutable bean. It has String identifiers and texts, three double
 * values (initbid, currentbid, priceincrease), and int flags, counts and a status code. There is
 * no logic beyond getters and setters. The setters return void, so values are set one call at a
 * time, unlike the chained setters of the video and user classes.
 */
package com.renraria.community.mvp.bean.homepage;

/**
 * The field names match the keys in the sample block below one for one, so any mapping of keys to
 * fields by name depends on that exact spelling.
 */
public class CommunityRecommendAuctionProductBean {

    /**
     * auctiongooddetailurl : test
     * auctiongoodid : test
     * currentbid : 0
     * imageurl : test
     * initbid : 0
     * iscooperativeseller : 1
     * iswant : 1
     * name : test
     * onlookers : 0
     * priceincrease : 0
     * remind : 1
     * size : test
     * status : 0
     * statustext : test
     */

    public String auctiongooddetailurl;
    public String auctiongoodid;
    /**
     * currentbid, initbid and priceincrease are doubles, so sums of them can carry binary rounding
     * error. Compare with a tolerance, or convert before exact arithmetic.
     */
    public double currentbid;
    public String imageurl;
    public double initbid;
    /**
     * iscooperativeseller, iswant and remind are ints, not booleans. The sample shows 1, so
     * reading code has to compare them against integer codes.
     */
    public int iscooperativeseller;
    public int iswant;
    public String name;
    public int onlookers;
    public double priceincrease;
    public int remind;
    public String size;
    /**
     * status is a numeric code and statustext is a separate String. Nothing here keeps the two in
     * step.
     */
    public int status;
    public String statustext;

    public String getAuctiongooddetailurl() {
        return auctiongooddetailurl;
    }

    public String getAuctiongoodid() {
        return auctiongoodid;
    }

    public double getCurrentbid() {
        return currentbid;
    }

    public String getImageurl() {
        return imageurl;
    }

    public double getInitbid() {
        return initbid;
    }

    public int getIscooperativeseller() {
        return iscooperativeseller;
    }

    public int getIswant() {
        return iswant;
    }

    public String getName() {
        return name;
    }

    public int getOnlookers() {
        return onlookers;
    }

    public double getPriceincrease() {
        return priceincrease;
    }

    public int getRemind() {
        return remind;
    }

    public String getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public String getStatustext() {
        return statustext;
    }

    /**
     * Setters return void and store the value as given, with no range or null check.
     */
    public void setAuctiongooddetailurl(String auctiongooddetailurl) {
        this.auctiongooddetailurl = auctiongooddetailurl;
    }

    public void setAuctiongoodid(String auctiongoodid) {
        this.auctiongoodid = auctiongoodid;
    }

    public void setCurrentbid(double currentbid) {
        this.currentbid = currentbid;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setInitbid(double initbid) {
        this.initbid = initbid;
    }

    public void setIscooperativeseller(int iscooperativeseller) {
        this.iscooperativeseller = iscooperativeseller;
    }

    public void setIswant(int iswant) {
        this.iswant = iswant;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlookers(int onlookers) {
        this.onlookers = onlookers;
    }

    public void setPriceincrease(double priceincrease) {
        this.priceincrease = priceincrease;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatustext(String statustext) {
        this.statustext = statustext;
    }
}
