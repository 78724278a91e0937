/*
 * Recommended-team entry passed between Android components as a Parcelable, holding an id, an
 * image URL, a name, a member count and a selection flag. Unlike the field order, the parcel
 * format puts the flag first, followed by teamid, imageurl, name and membercount.
 */
package com.renraria.community.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendTeamBean implements Parcelable {

    public String teamid;
    public String imageurl;
    public String name;
    public int membercount;
    /**
     * Selection state; it defaults to false and is parcelled as one byte.
     */
    public boolean isTargetSelect;

    public String getTeamid() {
        return teamid;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getName() {
        return name;
    }

    public int getMembercount() {
        return membercount;
    }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMembercount(int membercount) {
        this.membercount = membercount;
    }

    public boolean isTargetSelect() {
        return isTargetSelect;
    }

    public void setTargetSelect(boolean targetSelect) {
        isTargetSelect = targetSelect;
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them; reordering either side shifts
     * every later value, so a string would be read where the flag byte was written.
     */
    public RecommendTeamBean(Parcel in){
        this.isTargetSelect = in.readByte() != 0;
        this.teamid = in.readString();
        this.imageurl = in.readString();
        this.name = in.readString();
        this.membercount = in.readInt();
    }

    /**
     * Required by Parcelable for rebuilding single instances and arrays.
     */
    public static final Parcelable.Creator<RecommendTeamBean> CREATOR = new Parcelable.Creator<RecommendTeamBean>(){

        @Override
        public RecommendTeamBean createFromParcel(Parcel parcel) {
            return new RecommendTeamBean(parcel);
        }

        @Override
        public RecommendTeamBean[] newArray(int i) {
            return new RecommendTeamBean[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flag byte goes first here, so it must also stay first in the constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (isTargetSelect ? 1 : 0));
        parcel.writeString(teamid);
        parcel.writeString(imageurl);
        parcel.writeString(name);
        parcel.writeInt(membercount);
    }
}
