/*
 * Holds the day's check-in data and carries it between components as a Parcelable, with ListBean
 * as the nested Parcelable for each day entry. The Parcel constructor must read fields in the same
 * order and with the same types that writeToParcel writes them. Booleans travel as single bytes,
 * and the list travels as a typed list rebuilt through ListBean.CREATOR.
 */
package com.renraria.main.mvp.bean.main;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The day's check-in: whether to show the dialog, coupons, reward text, the 7-day strip and the
 * reminder state.
 */
public class SignInBean implements Parcelable {
    public boolean showpop;
    public int couponcount;
    public String couponurl;
    public String rewardtext;
    public boolean setwarn;
    /**
     * May be null. writeTypedList then writes a null marker, and createTypedArrayList returns null
     * on read.
     */
    public List<ListBean> list;

    public boolean isShowpop() {
        return showpop;
    }

    public int getCouponcount() {
        return couponcount;
    }

    public String getCouponurl() {
        return couponurl;
    }

    public String getRewardtext() {
        return rewardtext;
    }

    public boolean hasSetWarn() {
        return setwarn;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One day entry, parcelled in the same way as the outer bean: two strings, then a byte flag.
     */
    public static class ListBean implements Parcelable {
        public String text;
        public String rewardtext;
        public boolean checkin;

        public String getText() {
            return text;
        }

        public String getRewardtext() {
            return rewardtext;
        }

        public boolean isCheckin() {
            return checkin;
        }

        public ListBean() {
        }

        protected ListBean(Parcel in) {
            text = in.readString();
            rewardtext = in.readString();
            // Any non-zero byte reads as true, matching the 1 or 0 written by writeToParcel.
            checkin = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
            dest.writeString(rewardtext);
            dest.writeByte((byte) (checkin ? 1 : 0));
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        /**
         * createTypedArrayList in the outer Parcel constructor uses this creator to rebuild each
         * entry.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }

    public SignInBean() {
    }

    /**
     * Reads mirror writeToParcel exactly: byte, int, string, string, byte, typed list. A field
     * added to one side only would shift every later read.
     */
    protected SignInBean(Parcel in) {
        showpop = in.readByte() != 0;
        couponcount = in.readInt();
        couponurl = in.readString();
        rewardtext = in.readString();
        setwarn = in.readByte() != 0;
        list = in.createTypedArrayList(ListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (showpop ? 1 : 0));
        dest.writeInt(couponcount);
        dest.writeString(couponurl);
        dest.writeString(rewardtext);
        dest.writeByte((byte) (setwarn ? 1 : 0));
        // Each element is written through ListBean.writeToParcel.
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets the bean be rebuilt from a Parcel or an Intent extra.
     */
    public static final Creator<SignInBean> CREATOR = new Creator<SignInBean>() {
        @Override
        public SignInBean createFromParcel(Parcel in) {
            return new SignInBean(in);
        }

        @Override
        public SignInBean[] newArray(int size) {
            return new SignInBean[size];
        }
    };
}
