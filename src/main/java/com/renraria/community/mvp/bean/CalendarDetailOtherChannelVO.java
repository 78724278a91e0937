/*
 * Parcelable wrapper around one list of OtherSaleChannelsVO items, so the whole list can travel as
 * a single parcel value. writeToParcel uses the untyped writeList. The Parcel constructor reads
 * the list back with readList, using that class's loader.
 */
package com.renraria.community.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CalendarDetailOtherChannelVO implements Parcelable {

    public List<OtherSaleChannelsVO> list;

    public List<OtherSaleChannelsVO> getList() {
        return list;
    }

    public CalendarDetailOtherChannelVO setList(List<OtherSaleChannelsVO> list) {
        this.list = list;
        return this;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.list);
    }

    public CalendarDetailOtherChannelVO() {
    }

    public CalendarDetailOtherChannelVO(Parcel in) {
        // readList fills an existing list, so one is created first. A null list written by
        // writeList comes back here as an empty list rather than null.
        this.list = new ArrayList<>();
        in.readList(this.list, OtherSaleChannelsVO.class.getClassLoader());
    }

    public static final Parcelable.Creator<CalendarDetailOtherChannelVO> CREATOR = new Parcelable.Creator<CalendarDetailOtherChannelVO>() {
        @Override
        public CalendarDetailOtherChannelVO createFromParcel(Parcel source) {
            return new CalendarDetailOtherChannelVO(source);
        }

        @Override
        public CalendarDetailOtherChannelVO[] newArray(int size) {
            return new CalendarDetailOtherChannelVO[size];
        }
    };
}
