/*
 * Parcelable request pairing an int ruleid with an images string so it can be passed through an
 * Android Parcel; both setters return this.
 */
package com.renraria.community.mvp.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

public class DrawingReq implements Parcelable {
    public int ruleid;
    public String images;

    /**
     * Static CREATOR that Android uses to rebuild instances and allocate arrays when reading from
     * a Parcel.
     */
    public static final Creator<DrawingReq> CREATOR = new Creator<DrawingReq>() {
        @Override
        public DrawingReq createFromParcel(Parcel in) {
            return new DrawingReq(in);
        }

        @Override
        public DrawingReq[] newArray(int size) {
            return new DrawingReq[size];
        }
    };

    public String getImages() {
        return images;
    }

    public int getRuleid() {
        return ruleid;
    }

    public DrawingReq setImages(String images) {
        this.images = images;
        return this;
    }

    public DrawingReq setRuleid(int ruleid) {
        this.ruleid = ruleid;
        return this;
    }

    /**
     * Leaves ruleid at 0 and images null.
     */
    public DrawingReq() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ruleid and then images; the Parcel constructor must read them in exactly this order,
     * or the int and the string would be read from the wrong positions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ruleid);
        dest.writeString(images);
    }

    public DrawingReq(Parcel in) {
        ruleid = in.readInt();
        images = in.readString();
    }
}
