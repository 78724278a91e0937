/*
 * Parcelable holder for a follow status code, with isFollow turning the code into a boolean.
 */
package com.renraria.base_component.mvp.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FollowingResultVO implements Parcelable {
    /**
     * 0：未关注，1：已关注
     */
    public int status;

    /**
     * 是否关注
     */
    public boolean isFollow() {
        // Only 1 counts as followed, so 0, a new object's default of 0, and any other value all
        // read as not followed.
        return status == 1;
    }

    public int getStatus() {
        return status;
    }

    public FollowingResultVO setStatus(int status) {
        this.status = status;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds a single int, and the Parcel constructor must read back exactly that
        // int in the same order.
        dest.writeInt(this.status);
    }

    public FollowingResultVO() {
    }

    public FollowingResultVO(Parcel in) {
        this.status = in.readInt();
    }

    /**
     * Parcelable requires this Creator so the platform can rebuild single instances and arrays
     * from a Parcel.
     */
    public static final Creator<FollowingResultVO> CREATOR = new Creator<FollowingResultVO>() {
        @Override
        public FollowingResultVO createFromParcel(Parcel source) {
            return new FollowingResultVO(source);
        }

        @Override
        public FollowingResultVO[] newArray(int size) {
            return new FollowingResultVO[size];
        }
    };
}
