/*
 * Parcelable city entry with a name, an int type code and a selection flag. writeToParcel writes
 * name, type and then the flag as a byte, and the Parcel constructor reads them back in that
 * order. isSelected crosses the parcel too, so a selection survives an Intent or Bundle round
 * trip.
 */
package com.renraria.community.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CityListVO implements Parcelable {
    public String name;
    public int type;// > 1: 城市  2：城市头
    public boolean isSelected;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns this, unlike setName and setType, so a selection can be set inside a chain.
     */
    public CityListVO setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.type);
        // The boolean is stored as one byte: true as 1 and false as 0.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public CityListVO() {
    }

    public CityListVO(Parcel in) {
        this.name = in.readString();
        this.type = in.readInt();
        // Any non-zero byte reads as true, so only 0 gives false.
        this.isSelected = in.readByte() != 0;
    }

    /**
     * Used by CalendarDetailVO's createTypedArrayList to rebuild its city list.
     */
    public static final Creator<CityListVO> CREATOR = new Creator<CityListVO>() {
        @Override
        public CityListVO createFromParcel(Parcel source) {
            return new CityListVO(source);
        }

        @Override
        public CityListVO[] newArray(int size) {
            return new CityListVO[size];
        }
    };
}
