/*
 * Holds one integer status for a post's collect result and makes it Parcelable so it can travel
 * between Android components. isCollect reads status 1 as collected, and the Parcel constructor
 * must read back the single int that writeToParcel writes.
 */
package com.renraria.community.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PostCollectioningResultVO implements Parcelable {

    public int status;

    public PostCollectioningResultVO() {
    }

    public int getStatus() {
        return status;
    }

    /**
     * Only the exact value 1 counts; 0, which is the default, and every other value give false.
     */
    public boolean isCollect() {
        return status == 1;
    }

    public PostCollectioningResultVO setStatus(int status) {
        this.status = status;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
    }

    public PostCollectioningResultVO(Parcel in) {
        this.status = in.readInt();
    }

    public static final Parcelable.Creator<PostCollectioningResultVO> CREATOR = new Parcelable.Creator<PostCollectioningResultVO>() {
        @Override
        public PostCollectioningResultVO createFromParcel(Parcel source) {
            return new PostCollectioningResultVO(source);
        }

        @Override
        public PostCollectioningResultVO[] newArray(int size) {
            return new PostCollectioningResultVO[size];
        }
    };
}
