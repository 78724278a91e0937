/*
 * Parcelable detail record for one calendar product: identity and images, SKU and sale rule, type
 * and status codes, price and market price, activity-side data, draw and sale times, sale way and
 * address, and share, remind and comment counts, plus labels, share info and cities. writeToParcel
 * and the Parcel constructor walk the fields in one fixed order, and CREATOR links that
 * constructor to the framework, so an instance can pass through an Intent or Bundle. Most setters
 * return this for chaining. All times are kept as strings, and any parsing is left to callers.
 */
package com.renraria.community.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.renraria.base_component.mvp.community.AppShareModel;

import java.util.List;

public class CalendarDetailVO implements Parcelable {
    public String productid;
    public String productname;
    public String imageurl;
    /**
     * Held as one String, not a list; any splitting into separate images happens outside this
     * class.
     */
    public String imglist;
    public String sku;
    public String sellrule;
    public int sneakertype;
    public int status;
    /**
     * Both price and marketprice are doubles, so exact decimal amounts may show rounding when
     * compared or summed.
     */
    public double price;
    public String activityid;
    public String activesideid;
    public String activesidename;
    public String activesideimageurl;
    public String createtime;
    public String drawstarttime;
    public String drawendtime;
    public String sellstarttime;
    public String sellendtime;
    public double marketprice;
    public String sellway;
    public String selladdress;
    public int sharecount;
    public int remindcount;
    /**
     * remind and remindcount are separate ints and both cross the parcel; nothing here keeps them
     * consistent.
     */
    public int remind;
    public int commentcount;
    /**
     * labellist and citylist are parceled as typed lists, so their element classes must provide a
     * CREATOR, as CalendarLabelVO and CityListVO do.
     */
    public List<CalendarLabelVO> labellist;
    /**
     * Carried through the parcel with writeSerializable, so AppShareModel is sent with Java
     * serialization rather than as a Parcelable.
     */
    public AppShareModel shareinfo;
    public List<CityListVO> citylist;
    /**
     * collect, specfunctype and specfunccontent are not part of writeToParcel, so a copy rebuilt
     * from a parcel has collect and specfunctype at 0 and specfunccontent null.
     */
    public int collect;
    public int specfunctype;// 1:组装  2：超链接
    public String specfunccontent;// 详情内容
    /**
     * Written last and read last; a new field must be added at the same position in both
     * writeToParcel and the Parcel constructor.
     */
    public String address;


    public String getActivesideid() {
        return activesideid;
    }

    public String getActivesideimageurl() {
        return activesideimageurl;
    }

    public String getActivesidename() {
        return activesidename;
    }

    public String getActivityid() {
        return activityid;
    }

    public String getAddress() {
        return address;
    }

    public List<CityListVO> getCitylist() {
        return citylist;
    }

    public int getCollect() {
        return collect;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDrawendtime() {
        return drawendtime;
    }

    public String getDrawstarttime() {
        return drawstarttime;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getImglist() {
        return imglist;
    }

    public List<CalendarLabelVO> getLabellist() {
        return labellist;
    }

    public double getMarketprice() {
        return marketprice;
    }

    public double getPrice() {
        return price;
    }

    public String getProductid() {
        return productid;
    }

    public String getProductname() {
        return productname;
    }

    public int getRemind() {
        return remind;
    }

    public int getRemindcount() {
        return remindcount;
    }

    public String getSelladdress() {
        return selladdress;
    }

    public String getSellendtime() {
        return sellendtime;
    }

    public String getSellrule() {
        return sellrule;
    }

    public String getSellstarttime() {
        return sellstarttime;
    }

    public String getSellway() {
        return sellway;
    }

    public int getSharecount() {
        return sharecount;
    }

    public AppShareModel getShareinfo() {
        return shareinfo;
    }

    public String getSku() {
        return sku;
    }

    public int getSneakertype() {
        return sneakertype;
    }

    public String getSpecfunccontent() {
        return specfunccontent;
    }

    public int getSpecfunctype() {
        return specfunctype;
    }

    public int getStatus() {
        return status;
    }

    public CalendarDetailVO setActivesideid(String activesideid) {
        this.activesideid = activesideid;
        return this;
    }

    public CalendarDetailVO setActivesideimageurl(String activesideimageurl) {
        this.activesideimageurl = activesideimageurl;
        return this;
    }

    public CalendarDetailVO setActivesidename(String activesidename) {
        this.activesidename = activesidename;
        return this;
    }

    public CalendarDetailVO setActivityid(String activityid) {
        this.activityid = activityid;
        return this;
    }

    public CalendarDetailVO setAddress(String address) {
        this.address = address;
        return this;
    }

    public CalendarDetailVO setCitylist(List<CityListVO> citylist) {
        this.citylist = citylist;
        return this;
    }

    /**
     * Returns void, unlike most setters here, so it cannot be used inside a setter chain;
     * setSpecfunccontent and setSpecfunctype behave the same way.
     */
    public void setCollect(int collect) {
        this.collect = collect;
    }

    public CalendarDetailVO setCommentcount(int commentcount) {
        this.commentcount = commentcount;
        return this;
    }

    public CalendarDetailVO setCreatetime(String createtime) {
        this.createtime = createtime;
        return this;
    }

    public CalendarDetailVO setDrawendtime(String drawendtime) {
        this.drawendtime = drawendtime;
        return this;
    }

    public CalendarDetailVO setDrawstarttime(String drawstarttime) {
        this.drawstarttime = drawstarttime;
        return this;
    }

    public CalendarDetailVO setImageurl(String imageurl) {
        this.imageurl = imageurl;
        return this;
    }

    public CalendarDetailVO setImglist(String imglist) {
        this.imglist = imglist;
        return this;
    }

    public CalendarDetailVO setLabellist(List<CalendarLabelVO> labellist) {
        this.labellist = labellist;
        return this;
    }

    public CalendarDetailVO setMarketprice(double marketprice) {
        this.marketprice = marketprice;
        return this;
    }

    public CalendarDetailVO setPrice(double price) {
        this.price = price;
        return this;
    }

    public CalendarDetailVO setProductid(String productid) {
        this.productid = productid;
        return this;
    }

    public CalendarDetailVO setProductname(String productname) {
        this.productname = productname;
        return this;
    }

    public CalendarDetailVO setRemind(int remind) {
        this.remind = remind;
        return this;
    }

    public CalendarDetailVO setRemindcount(int remindcount) {
        this.remindcount = remindcount;
        return this;
    }

    public CalendarDetailVO setSelladdress(String selladdress) {
        this.selladdress = selladdress;
        return this;
    }

    public CalendarDetailVO setSellendtime(String sellendtime) {
        this.sellendtime = sellendtime;
        return this;
    }

    public CalendarDetailVO setSellrule(String sellrule) {
        this.sellrule = sellrule;
        return this;
    }

    public CalendarDetailVO setSellstarttime(String sellstarttime) {
        this.sellstarttime = sellstarttime;
        return this;
    }

    public CalendarDetailVO setSellway(String sellway) {
        this.sellway = sellway;
        return this;
    }

    public CalendarDetailVO setSharecount(int sharecount) {
        this.sharecount = sharecount;
        return this;
    }

    public CalendarDetailVO setShareinfo(AppShareModel shareinfo) {
        this.shareinfo = shareinfo;
        return this;
    }

    public CalendarDetailVO setSku(String sku) {
        this.sku = sku;
        return this;
    }

    public CalendarDetailVO setSneakertype(int sneakertype) {
        this.sneakertype = sneakertype;
        return this;
    }

    public void setSpecfunccontent(String specfunccontent) {
        this.specfunccontent = specfunccontent;
    }

    public void setSpecfunctype(int specfunctype) {
        this.specfunctype = specfunctype;
    }

    public CalendarDetailVO setStatus(int status) {
        this.status = status;
        return this;
    }


    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format: strings, then sneakertype and status as
        // ints, price as a double, more strings, marketprice, counts, lists, share info and
        // address. Any reordering must be matched in the constructor.
        dest.writeString(this.productid);
        dest.writeString(this.productname);
        dest.writeString(this.imageurl);
        dest.writeString(this.imglist);
        dest.writeString(this.sku);
        dest.writeString(this.sellrule);
        dest.writeInt(this.sneakertype);
        dest.writeInt(this.status);
        dest.writeDouble(this.price);
        dest.writeString(this.activityid);
        dest.writeString(this.activesideid);
        dest.writeString(this.activesidename);
        dest.writeString(this.activesideimageurl);
        dest.writeString(this.createtime);
        dest.writeString(this.drawstarttime);
        dest.writeString(this.drawendtime);
        dest.writeString(this.sellstarttime);
        dest.writeString(this.sellendtime);
        dest.writeDouble(this.marketprice);
        dest.writeString(this.sellway);
        dest.writeString(this.selladdress);
        dest.writeInt(this.sharecount);
        dest.writeInt(this.remindcount);
        dest.writeInt(this.remind);
        dest.writeInt(this.commentcount);
        // writeTypedList writes an element count and then each element; a null list is written as
        // a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.labellist);
        // A null shareinfo is written as null and read back as null by readSerializable.
        dest.writeSerializable(this.shareinfo);
        dest.writeTypedList(this.citylist);
        dest.writeString(this.address);
    }

    public CalendarDetailVO() {
    }

    /**
     * Mirrors writeToParcel field by field. For example, the seventh value read is sneakertype and
     * the eighth is status; swapping those two reads here would silently exchange the two codes.
     */
    public CalendarDetailVO(Parcel in) {
        this.productid = in.readString();
        this.productname = in.readString();
        this.imageurl = in.readString();
        this.imglist = in.readString();
        this.sku = in.readString();
        this.sellrule = in.readString();
        this.sneakertype = in.readInt();
        this.status = in.readInt();
        this.price = in.readDouble();
        this.activityid = in.readString();
        this.activesideid = in.readString();
        this.activesidename = in.readString();
        this.activesideimageurl = in.readString();
        this.createtime = in.readString();
        this.drawstarttime = in.readString();
        this.drawendtime = in.readString();
        this.sellstarttime = in.readString();
        this.sellendtime = in.readString();
        this.marketprice = in.readDouble();
        this.sellway = in.readString();
        this.selladdress = in.readString();
        this.sharecount = in.readInt();
        this.remindcount = in.readInt();
        this.remind = in.readInt();
        this.commentcount = in.readInt();
        // Rebuilds each label with CalendarLabelVO.CREATOR; the result is null when a null list
        // was written.
        this.labellist = in.createTypedArrayList(CalendarLabelVO.CREATOR);
        // The cast assumes the serialized object was an AppShareModel, as writeToParcel
        // guarantees.
        this.shareinfo = (AppShareModel) in.readSerializable();
        this.citylist = in.createTypedArrayList(CityListVO.CREATOR);
        this.address = in.readString();
    }

    /**
     * The framework finds this static field by its name CREATOR when unparceling, so it must stay
     * public, static and named exactly so.
     */
    public static final Parcelable.Creator<CalendarDetailVO> CREATOR = new Parcelable.Creator<CalendarDetailVO>() {
        @Override
        public CalendarDetailVO createFromParcel(Parcel source) {
            return new CalendarDetailVO(source);
        }

        @Override
        public CalendarDetailVO[] newArray(int size) {
            return new CalendarDetailVO[size];
        }
    };
}
