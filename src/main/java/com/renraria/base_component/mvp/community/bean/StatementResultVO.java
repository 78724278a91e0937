/*
 * Parcelable holder for a vote status code, with isLike turning the code into a boolean.
 */
package com.renraria.base_component.mvp.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 投票内容信息
 */
public class StatementResultVO implements Parcelable {
    /**
     * 1未表态，2不喜欢，3喜欢
     */
    public int status;

    public int getStatus() {
        return status;
    }

    public StatementResultVO setStatus(int status) {
        this.status = status;
        return this;
    }

    /**
     * 是否喜欢
     */
    public boolean isLike() {
        // Only 3 counts as liked, so 1, 2, a new object's default of 0, and any unexpected value
        // all read as not liked.
        return status == 3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds a single int, and the Parcel constructor reads it back in the same
        // order.
        dest.writeInt(this.status);
    }

    public StatementResultVO() {
    }

    public StatementResultVO(Parcel in) {
        this.status = in.readInt();
    }

    /**
     * The platform uses this Creator to rebuild single objects and arrays when unparcelling.
     */
    public static final Parcelable.Creator<StatementResultVO> CREATOR = new Parcelable.Creator<StatementResultVO>() {
        @Override
        public StatementResultVO createFromParcel(Parcel source) {
            return new StatementResultVO(source);
        }

        @Override
        public StatementResultVO[] newArray(int size) {
            return new StatementResultVO[size];
        }
    };
}
