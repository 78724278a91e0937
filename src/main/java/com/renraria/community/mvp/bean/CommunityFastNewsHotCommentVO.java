/*
 * Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so the two stay in step. A list of these survives a parcel round trip as fresh empty
 * objects.
 */
package com.renraria.community.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A hot comment under a fast-news item; the item only carries the list along.
 */
public class CommunityFastNewsHotCommentVO implements Parcelable {

    public CommunityFastNewsHotCommentVO() {
    }

    public CommunityFastNewsHotCommentVO(Parcel in) {
    }

    @Override
    public int describeContents() {
        // The content holds no file descriptors, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Android finds this through a public static field that must be named CREATOR.
     */
    public static final Creator<CommunityFastNewsHotCommentVO> CREATOR = new Creator<CommunityFastNewsHotCommentVO>() {
        @Override
        public CommunityFastNewsHotCommentVO createFromParcel(Parcel source) {
            return new CommunityFastNewsHotCommentVO(source);
        }

        @Override
        public CommunityFastNewsHotCommentVO[] newArray(int size) {
            return new CommunityFastNewsHotCommentVO[size];
        }
    };
}
