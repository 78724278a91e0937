/*
 * Stores a label entry (id, item type, image, name, price rate and price) passed between Android
 * components as a Parcelable. writeToParcel writes the six fields in declaration order, the Parcel
 * constructor reads them back in that same order, and CREATOR lets the platform rebuild single
 * instances and arrays. Every setter returns this for chaining.
 */
package com.renraria.community.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LabelVO implements Parcelable {
    public String id;
    public int itemtype;
    public String imageurl;
    public String name;
    /**
     * Both price fields are doubles, and this class does no rounding or currency handling.
     */
    public double pricerate;
    public double price;

    public String getId() {
        return id;
    }

    public String getImageurl() {
        return imageurl;
    }

    public int getItemtype() {
        return itemtype;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public double getPricerate() {
        return pricerate;
    }

    public LabelVO setId(String id) {
        this.id = id;
        return this;
    }

    public LabelVO setImageurl(String imageurl) {
        this.imageurl = imageurl;
        return this;
    }

    public LabelVO setItemtype(int itemtype) {
        this.itemtype = itemtype;
        return this;
    }

    public LabelVO setName(String name) {
        this.name = name;
        return this;
    }

    public LabelVO setPrice(double price) {
        this.price = price;
        return this;
    }

    public LabelVO setPricerate(double pricerate) {
        this.pricerate = pricerate;
        return this;
    }

    /**
     * Declared explicitly because the Parcel constructor otherwise removes the implicit
     * no-argument constructor.
     */
    public LabelVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeInt(this.itemtype);
        parcel.writeString(this.imageurl);
        parcel.writeString(this.name);
        // pricerate and price are adjacent doubles, so swapping them on only one side would not
        // fail. A price of 9.9 with a rate of 0.8 would read back as price 0.8 and rate 9.9.
        parcel.writeDouble(this.pricerate);
        parcel.writeDouble(this.price);
    }

    public LabelVO(Parcel in) {
        this.id = in.readString();
        this.itemtype = in.readInt();
        this.imageurl = in.readString();
        this.name = in.readString();
        this.pricerate = in.readDouble();
        this.price = in.readDouble();
    }

    public static final Creator<LabelVO> CREATOR = new Creator<LabelVO>() {
        @Override
        public LabelVO createFromParcel(Parcel source) {
            return new LabelVO(source);
        }

        @Override
        public LabelVO[] newArray(int size) {
            return new LabelVO[size];
        }
    };
}
