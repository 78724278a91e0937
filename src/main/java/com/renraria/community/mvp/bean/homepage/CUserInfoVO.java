/*
 * Carries one user's profile data (relationship, avatar and theme addresses, sex, name, signature,
 * follower, like and follow counts, a wishes list and a display object) between Android components
 * as a Parcelable. The only declared constructor reads a Parcel in the order writeToParcel writes
 * it. Chained setters then adjust fields. The parcel sequence covers the nine scalar fields and
 * display; wishes is not part of it and is set through setWishes.
 */
package com.renraria.community.mvp.bean.homepage;

import android.os.Parcel;
import android.os.Parcelable;

import com.renraria.base_component.mvp.bean.ShowCaseInfoBean;
import com.renraria.base_component.mvp.bean.WishListBean;

import java.util.List;

public class CUserInfoVO implements Parcelable {

    public int relationship;         //关系 0:未关注:1:已关注 2:互相关注
    public String imageurl;          //头像地址
    public String themeurl;          //主题地址
    public int sex;                  //性别 1:男 0:女
    public String username;          //真实名称
    public String signature;         //个性签名
    /**
     * These counts are Strings, not numbers, so any arithmetic on them needs parsing first, and a
     * null stays null.
     */
    public String fanscount;         //粉丝数
    public String receiveattitudecount;//获得的点赞数
    public String followcount;         //关注数
    public List<WishListBean> wishes;
    public ShowCaseInfoBean display;

    /**
     * Reads fields in the same order writeToParcel writes them. wishes is not read, so on a
     * rebuilt instance it is null until setWishes is called.
     */
    public CUserInfoVO(Parcel in) {
        relationship = in.readInt();
        imageurl = in.readString();
        themeurl = in.readString();
        sex = in.readInt();
        username = in.readString();
        signature = in.readString();
        fanscount = in.readString();
        receiveattitudecount = in.readString();
        followcount = in.readString();
        // Passing ShowCaseInfoBean's class loader lets the Parcel find that class's CREATOR when
        // it rebuilds the nested object.
        display = in.readParcelable(ShowCaseInfoBean.class.getClassLoader());
    }

    public ShowCaseInfoBean getDisplay() {
        return display;
    }

    public String getFanscount() {
        return fanscount;
    }

    public String getFollowcount() {
        return followcount;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getReceiveattitudecount() {
        return receiveattitudecount;
    }

    public int getRelationship() {
        return relationship;
    }

    public int getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public String getThemeurl() {
        return themeurl;
    }

    public String getUsername() {
        return username;
    }

    public List<WishListBean> getWishes() {
        return wishes;
    }

    /**
     * True only when sex is exactly 0. A 1, or any other value, gives false.
     */
    public boolean isGirl() {
        return this.sex == 0;
    }

    /**
     * Each setter stores its argument as is and returns this, so setters can be chained. setWishes
     * keeps the caller's own list reference.
     */
    public CUserInfoVO setDisplay(ShowCaseInfoBean display) {
        this.display = display;
        return this;
    }

    public CUserInfoVO setFanscount(String fanscount) {
        this.fanscount = fanscount;
        return this;
    }

    public CUserInfoVO setFollowcount(String followcount) {
        this.followcount = followcount;
        return this;
    }

    public CUserInfoVO setImageurl(String imageurl) {
        this.imageurl = imageurl;
        return this;
    }

    public CUserInfoVO setReceiveattitudecount(String receiveattitudecount) {
        this.receiveattitudecount = receiveattitudecount;
        return this;
    }

    public CUserInfoVO setRelationship(int relationship) {
        this.relationship = relationship;
        return this;
    }

    public CUserInfoVO setSex(int sex) {
        this.sex = sex;
        return this;
    }

    public CUserInfoVO setSignature(String signature) {
        this.signature = signature;
        return this;
    }

    public CUserInfoVO setThemeurl(String themeurl) {
        this.themeurl = themeurl;
        return this;
    }

    public CUserInfoVO setUsername(String username) {
        this.username = username;
        return this;
    }

    public CUserInfoVO setWishes(List<WishListBean> wishes) {
        this.wishes = wishes;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence is int, two Strings, int, five Strings, then display through writeParcelable.
     * Any change here needs the matching change in the Parcel constructor. wishes is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(relationship);
        dest.writeString(imageurl);
        dest.writeString(themeurl);
        dest.writeInt(sex);
        dest.writeString(username);
        dest.writeString(signature);
        dest.writeString(fanscount);
        dest.writeString(receiveattitudecount);
        dest.writeString(followcount);
        dest.writeParcelable(display, flags);
    }


    /**
     * createFromParcel delegates to the Parcel constructor, and newArray gives the platform a
     * typed array of this class.
     */
    public static final Creator<CUserInfoVO> CREATOR = new Creator<CUserInfoVO>() {
        @Override
        public CUserInfoVO createFromParcel(Parcel in) {
            return new CUserInfoVO(in);
        }

        @Override
        public CUserInfoVO[] newArray(int size) {
            return new CUserInfoVO[size];
        }
    };
}
