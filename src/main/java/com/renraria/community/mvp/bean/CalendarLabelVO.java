/*
 * Parcelable label with an id, a name and an explanation, all strings. writeToParcel writes them
 * as id, name, explain, and the Parcel constructor reads them back in that order. CREATOR lets a
 * list of labels be rebuilt element by element.
 */
package com.renraria.community.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CalendarLabelVO implements Parcelable {
    public String id;
    public String name;
    public String explain;

    public String getExplain() {
        return explain;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public CalendarLabelVO setExplain(String explain) {
        this.explain = explain;
        return this;
    }

    public CalendarLabelVO setId(String id) {
        this.id = id;
        return this;
    }

    public CalendarLabelVO setName(String name) {
        this.name = name;
        return this;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the format; the constructor below must read id, name and explain in
        // the same sequence.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.explain);
    }

    public CalendarLabelVO() {
    }

    public CalendarLabelVO(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.explain = in.readString();
    }

    /**
     * Passed to createTypedArrayList by CalendarDetailVO to rebuild its labellist from a parcel.
     */
    public static final Parcelable.Creator<CalendarLabelVO> CREATOR = new Parcelable.Creator<CalendarLabelVO>() {
        @Override
        public CalendarLabelVO createFromParcel(Parcel source) {
            return new CalendarLabelVO(source);
        }

        @Override
        public CalendarLabelVO[] newArray(int size) {
            return new CalendarLabelVO[size];
        }
    };
}
