/*
 * Carries a collection summary: purchase amount, set, minifigure, part and out-of-print counts,
 * plus a level and its description, and can travel in a Parcel. Setters return this, so values can
 * be chained onto an instance built with the no-argument constructor. PlayerLevel lists the level
 * values from JUNIOR_PLAYER 1 to HARDCORE_PLAYER 4.
 */
package com.renraria.base_component.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShowCaseInfoBean implements Parcelable {

    /* 购买金额 */
    public int purchaseamout;
    /* 套装数量 */
    public int setsnum;
    /* 人仔数量 */
    public int minifigsnum;
    /* 零件数量 */
    public int partsnum;
    /* 等级 见 PlayerLevel */
    public int level;
    /* 等级描述 */
    public String leveldesc;
    /* 绝版数量 */
    public int outofprintnum;

    /**
     * Leaves all numbers at 0 and leveldesc null; the Parcel constructor below instead restores a
     * written instance.
     */
    public ShowCaseInfoBean() {}

    /**
     * Read order must match writeToParcel exactly, since Parcel values carry no names; swapping
     * two reads such as setsnum and minifigsnum silently exchanges their values.
     */
    public ShowCaseInfoBean(Parcel in) {
        purchaseamout = in.readInt();
        setsnum = in.readInt();
        minifigsnum = in.readInt();
        partsnum = in.readInt();
        level = in.readInt();
        // leveldesc is the only string; writeString and readString also carry null, so a missing
        // description comes back as null.
        leveldesc = in.readString();
        outofprintnum = in.readInt();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel; newArray
     * only allocates an empty array of the requested size.
     */
    public static final Creator<ShowCaseInfoBean> CREATOR = new Creator<ShowCaseInfoBean>() {
        @Override
        public ShowCaseInfoBean createFromParcel(Parcel in) {
            return new ShowCaseInfoBean(in);
        }

        @Override
        public ShowCaseInfoBean[] newArray(int size) {
            return new ShowCaseInfoBean[size];
        }
    };

    public int getLevel() {
        return level;
    }

    public String getLeveldesc() {
        return leveldesc;
    }

    public int getMinifigsnum() {
        return minifigsnum;
    }

    public int getOutofprintnum() {
        return outofprintnum;
    }

    public int getPartsnum() {
        return partsnum;
    }

    public int getPurchaseamout() {
        return purchaseamout;
    }

    public int getSetsnum() {
        return setsnum;
    }

    public ShowCaseInfoBean setLevel(int level) {
        this.level = level;
        return this;
    }

    public ShowCaseInfoBean setLeveldesc(String leveldesc) {
        this.leveldesc = leveldesc;
        return this;
    }

    public ShowCaseInfoBean setMinifigsnum(int minifigsnum) {
        this.minifigsnum = minifigsnum;
        return this;
    }

    public ShowCaseInfoBean setOutofprintnum(int outofprintnum) {
        this.outofprintnum = outofprintnum;
        return this;
    }

    public ShowCaseInfoBean setPartsnum(int partsnum) {
        this.partsnum = partsnum;
        return this;
    }

    public ShowCaseInfoBean setPurchaseamout(int purchaseamout) {
        this.purchaseamout = purchaseamout;
        return this;
    }

    public ShowCaseInfoBean setSetsnum(int setsnum) {
        this.setsnum = setsnum;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(purchaseamout);
        dest.writeInt(setsnum);
        dest.writeInt(minifigsnum);
        dest.writeInt(partsnum);
        dest.writeInt(level);
        dest.writeString(leveldesc);
        dest.writeInt(outofprintnum);
    }

    /**
     * Values meant for level; nothing in this class checks that level lies between 1 and 4.
     */
    public interface PlayerLevel {
        int JUNIOR_PLAYER = 1;
        int INTERMEDIATE_PLAYER = 2;
        int ADVANCED_PLAYER = 3;
        int HARDCORE_PLAYER = 4;
    }
}
