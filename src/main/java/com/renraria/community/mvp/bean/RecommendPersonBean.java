/*
 * Recommended-user entry that moves between Android components as a Parcelable. writeToParcel
 * writes the fields in one fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order, so the two must be changed together. The selection flag travels as
 * a single byte.
 */
package com.renraria.community.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendPersonBean implements Parcelable {

    public String userid;
    public String imageurl;
    public String nickname;
    public int identity;
    public String labelname;
    public int fanscount;
    public int postingcount;
    /**
     * Starts true from the initializer, but the Parcel constructor overwrites it with the stored
     * byte, so an unparcelled copy keeps whatever the sender had.
     */
    public boolean isSelect = true;

    public int getFanscount() {
        return fanscount;
    }

    public int getIdentity() {
        return identity;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getLabelname() {
        return labelname;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPostingcount() {
        return postingcount;
    }

    public String getUserid() {
        return userid;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setFanscount(int fanscount) {
        this.fanscount = fanscount;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setLabelname(String labelname) {
        this.labelname = labelname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPostingcount(int postingcount) {
        this.postingcount = postingcount;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Reads userid, nickname, imageurl, identity, labelname, fanscount, postingcount, then the
     * selection byte, where any nonzero byte gives true. This order differs from the field
     * declarations and must match writeToParcel exactly.
     */
    public RecommendPersonBean(Parcel in){
        userid = in.readString();
        nickname = in.readString();
        imageurl = in.readString();
        identity = in.readInt();
        labelname = in.readString();
        fanscount = in.readInt();
        postingcount = in.readInt();
        this.isSelect = in.readByte() != 0;
    }

    /**
     * Required by Parcelable; Android uses it to rebuild single instances and arrays of this type.
     */
    public static final Parcelable.Creator<RecommendPersonBean> CREATOR = new Parcelable.Creator<RecommendPersonBean>(){

        @Override
        public RecommendPersonBean createFromParcel(Parcel parcel) {
            return new RecommendPersonBean(parcel);
        }

        @Override
        public RecommendPersonBean[] newArray(int i) {
            return new RecommendPersonBean[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes isSelect last as 1 or 0, matching the final readByte in the constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(userid);
        parcel.writeString(nickname);
        parcel.writeString(imageurl);
        parcel.writeInt(identity);
        parcel.writeString(labelname);
        parcel.writeInt(fanscount);
        parcel.writeInt(postingcount);
        parcel.writeByte((byte) (isSelect ? 1 : 0));
    }
}
