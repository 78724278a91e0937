/*
 * Parcelable image entry made of an index, an int type and a resourceurl, so it can pass through
 * an Android Parcel; unlike most requests here, its setters return void.
 */
package com.renraria.community.mvp.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

public class PostImageReq implements Parcelable {
    public int index;
    public int type;
    public String resourceurl;

    public int getIndex() {
        return index;
    }

    public String getResourceurl() {
        return resourceurl;
    }

    public int getType() {
        return type;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setResourceurl(String resourceurl) {
        this.resourceurl = resourceurl;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * CREATOR rebuilds single instances through the Parcel constructor and allocates arrays when
     * Android reads typed arrays.
     */
    public static final Creator<PostImageReq> CREATOR = new Creator<PostImageReq>() {
        @Override
        public PostImageReq createFromParcel(Parcel in) {
            return new PostImageReq(in);
        }

        @Override
        public PostImageReq[] newArray(int size) {
            return new PostImageReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order index, type, resourceurl must match the reads in the Parcel constructor; a
     * new field has to be added at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeInt(type);
        dest.writeString(resourceurl);
    }

    public PostImageReq(int index, int type, String resourceurl) {
        this.index = index;
        this.type = type;
        this.resourceurl = resourceurl;
    }

    /**
     * Leaves index and type at 0 and resourceurl null.
     */
    public PostImageReq() {
    }

    /**
     * Reads back in write order; a null resourceurl survives the round trip because writeString
     * and readString both carry null.
     */
    public PostImageReq(Parcel in) {
        index = in.readInt();
        type = in.readInt();
        resourceurl = in.readString();
    }
}
