/*
 * Describes one other sale channel: the channel's names, logo and id, draw and sale start and end
 * times, a draw activity id, and reminder count, reminder flag and status codes. It is passed
 * between components as a Parcelable. The Parcel constructor reads the twelve fields in exactly
 * the order writeToParcel writes them. The setters return this, so several values can be set in
 * one chained call.
 */
package com.renraria.community.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OtherSaleChannelsVO  implements Parcelable {

    /**sellwaytype : 渠道名称*/
    public String sellwaytype;
    /** drawstarttime : 抽签开始时间 */
    public String drawstarttime;
    /** drawendtime : 抽签结束时间 */
    public String drawendtime;
    /** remindcount : 用户提醒的人数 */
    public int remindcount;
    /** remind : 该用户是否被提醒 */
    public int remind;
    /** activityid : 抽签活动id */
    public String activityid;
    /** status : 抽签的状态 */
    public int status;

    /**activesidename : 渠道的名称*/
    public String activesidename;
    /** activesideimageurl : 渠道的logo图片 */
    public String activesideimageurl;
    /** activesideid : 渠道Id */
    public String activesideid;
    /** sellstarttime : 发售开始时间  */
    public String sellstarttime;
    /** sellendtime : 发售结束时间  */
    public String sellendtime;

    /**
     * Leaves the int codes at 0 and the strings at null until they are set.
     */
    public OtherSaleChannelsVO() {}

    /**
     * Strings and ints are read back by position: first the five time and type strings, then the
     * three channel strings, then the three ints, with activityid last. This differs from the
     * declaration order. Any new field needs a read here at the same position as its write in
     * writeToParcel, or every later field is filled with the wrong value.
     */
    public OtherSaleChannelsVO(Parcel in) {
        sellwaytype = in.readString();
        drawstarttime = in.readString();
        drawendtime = in.readString();
        sellstarttime = in.readString();
        sellendtime = in.readString();
        activesidename = in.readString();
        activesideimageurl = in.readString();
        activesideid = in.readString();
        // The three int reads sit between two string reads. Reading a string where an int was
        // written would misalign the rest of the parcel.
        remindcount = in.readInt();
        remind = in.readInt();
        status = in.readInt();
        // activityid is read last to match the final write. It is declared near the top, so
        // declaration order is no guide to stream order.
        activityid = in.readString();
    }

    public String getActivesideid() {
        return activesideid;
    }

    /**
     * Returns this so several setters can be chained on one instance.
     */
    public OtherSaleChannelsVO setActivesideid(String activesideid) {
        this.activesideid = activesideid;
        return this;
    }

    public String getActivesideimageurl() {
        return activesideimageurl;
    }

    public OtherSaleChannelsVO setActivesideimageurl(String activesideimageurl) {
        this.activesideimageurl = activesideimageurl;
        return this;
    }

    public String getActivesidename() {
        return activesidename;
    }

    public OtherSaleChannelsVO setActivesidename(String activesidename) {
        this.activesidename = activesidename;
        return this;
    }

    public String getActivityid() {
        return activityid;
    }

    public OtherSaleChannelsVO setActivityid(String activityid) {
        this.activityid = activityid;
        return this;
    }

    public String getDrawendtime() {
        return drawendtime;
    }

    public OtherSaleChannelsVO setDrawendtime(String drawendtime) {
        this.drawendtime = drawendtime;
        return this;
    }

    public String getDrawstarttime() {
        return drawstarttime;
    }

    public OtherSaleChannelsVO setDrawstarttime(String drawstarttime) {
        this.drawstarttime = drawstarttime;
        return this;
    }

    public int getRemind() {
        return remind;
    }

    public OtherSaleChannelsVO setRemind(int remind) {
        this.remind = remind;
        return this;
    }

    public int getRemindcount() {
        return remindcount;
    }

    public OtherSaleChannelsVO setRemindcount(int remindcount) {
        this.remindcount = remindcount;
        return this;
    }

    public String getSellendtime() {
        return sellendtime;
    }

    public OtherSaleChannelsVO setSellendtime(String sellendtime) {
        this.sellendtime = sellendtime;
        return this;
    }

    public String getSellstarttime() {
        return sellstarttime;
    }

    public OtherSaleChannelsVO setSellstarttime(String sellstarttime) {
        this.sellstarttime = sellstarttime;
        return this;
    }

    public String getSellwaytype() {
        return sellwaytype;
    }

    public OtherSaleChannelsVO setSellwaytype(String sellwaytype) {
        this.sellwaytype = sellwaytype;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public OtherSaleChannelsVO setStatus(int status) {
        this.status = status;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same sequence the Parcel constructor reads. flags is not used and no nested
     * objects are written, so the whole payload is nine strings and three ints.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sellwaytype);
        dest.writeString(drawstarttime);
        dest.writeString(drawendtime);
        dest.writeString(sellstarttime);
        dest.writeString(sellendtime);
        dest.writeString(activesidename);
        dest.writeString(activesideimageurl);
        dest.writeString(activesideid);
        dest.writeInt(remindcount);
        dest.writeInt(remind);
        dest.writeInt(status);
        dest.writeString(activityid);
    }

    /**
     * Used by the framework, and by any parent that reads a typed list of these, to rebuild single
     * instances and arrays.
     */
    public static final Creator<OtherSaleChannelsVO> CREATOR = new Creator<OtherSaleChannelsVO>() {
        @Override
        public OtherSaleChannelsVO createFromParcel(Parcel in) {
            return new OtherSaleChannelsVO(in);
        }

        @Override
        public OtherSaleChannelsVO[] newArray(int size) {
            return new OtherSaleChannelsVO[size];
        }
    };
}
