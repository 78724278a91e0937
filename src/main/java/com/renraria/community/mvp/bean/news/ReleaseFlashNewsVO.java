/*
 * Parcelable wrapper around a single flashnewsid string so it can travel through an Android
 * Parcel.
 */
package com.renraria.community.mvp.bean.news;

import android.os.Parcel;
import android.os.Parcelable;

public class ReleaseFlashNewsVO implements Parcelable {
    public String flashnewsid;

    /**
     * Android looks up this static CREATOR to rebuild instances; createFromParcel delegates to the
     * Parcel constructor below.
     */
    public static final Creator<ReleaseFlashNewsVO> CREATOR = new Creator<ReleaseFlashNewsVO>() {
        @Override
        public ReleaseFlashNewsVO createFromParcel(Parcel in) {
            return new ReleaseFlashNewsVO(in);
        }

        @Override
        public ReleaseFlashNewsVO[] newArray(int size) {
            return new ReleaseFlashNewsVO[size];
        }
    };

    public String getFlashnewsid() {
        return flashnewsid;
    }

    public ReleaseFlashNewsVO setFlashnewsid(String flashnewsid) {
        this.flashnewsid = flashnewsid;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only flashnewsid; the Parcel constructor must read fields back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(flashnewsid);
    }

    /**
     * Reads flashnewsid back; a null written by writeString comes back as null.
     */
    public ReleaseFlashNewsVO(Parcel in) {
        flashnewsid = in.readString();
    }
}
