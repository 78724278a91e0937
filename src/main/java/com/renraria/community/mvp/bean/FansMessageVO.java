/*
 * Carries one fan entry (ids, image, name, time, star and identity) that Android can pass between
 * components as a Parcelable. writeToParcel flattens the fields, the Parcel constructor reads them
 * back, and CREATOR is the hook the platform uses to rebuild instances and arrays. Most setters
 * return this for chaining, but setIdentity returns void, so a chain must end there.
 */
package com.renraria.community.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FansMessageVO implements Parcelable {
    /**
     * Declared explicitly because adding the Parcel constructor removes Java's implicit
     * no-argument constructor.
     */
    public FansMessageVO() {
        super();
    }

    public String id;
    public String uid;
    public String userimgurl;
    public String username;
    public String time;
    public int star;
    public int identity;

    public String getId() {
        return id;
    }

    public int getIdentity() {
        return identity;
    }

    public int getStar() {
        return star;
    }

    public String getTime() {
        return time;
    }

    public String getUid() {
        return uid;
    }

    public String getUserimgurl() {
        return userimgurl;
    }

    public String getUsername() {
        return username;
    }

    public FansMessageVO setId(String id) {
        this.id = id;
        return this;
    }

    public  void setIdentity(int identity) {
        this.identity = identity;
    }

    public FansMessageVO setStar(int star) {
        this.star = star;
        return this;
    }

    public FansMessageVO setTime(String time) {
        this.time = time;
        return this;
    }

    public FansMessageVO setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public FansMessageVO setUserimgurl(String userimgurl) {
        this.userimgurl = userimgurl;
        return this;
    }

    public FansMessageVO setUsername(String username) {
        this.username = username;
        return this;
    }

    /**
     * Returning 0 tells the platform the flattened content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order is id, uid, userimgurl, username, time, star, identity. A Parcel stores no field
        // names, so the reader must take the same types in this exact order, or every later value
        // shifts.
        parcel.writeString(this.id);
        parcel.writeString(this.uid);
        parcel.writeString(this.userimgurl);
        parcel.writeString(this.username);
        parcel.writeString(this.time);
        parcel.writeInt(this.star);
        parcel.writeInt(this.identity);
    }

    /**
     * Consumes exactly seven values, starting from the Parcel's current position.
     */
    public FansMessageVO(Parcel in) {
        this.id = in.readString();
        this.uid = in.readString();
        this.userimgurl = in.readString();
        this.username = in.readString();
        this.time = in.readString();
        this.star = in.readInt();
        this.identity = in.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unmarshalling, so
     * renaming it or making it non-public stops the class from being read back.
     */
    public static final Creator<FansMessageVO> CREATOR = new Creator<FansMessageVO>() {
        @Override
        public FansMessageVO createFromParcel(Parcel source) {
            return new FansMessageVO(source);
        }

        // Returns an array of the requested length with every element null.
        @Override
        public FansMessageVO[] newArray(int size) {
            return new FansMessageVO[size];
        }
    };
}
