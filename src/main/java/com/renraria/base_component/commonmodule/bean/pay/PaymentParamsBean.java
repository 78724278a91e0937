package com.renraria.base_component.commonmodule.bean.pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the pay screen is opened with: the order, its amount and the time left to pay.
 */
public class PaymentParamsBean implements Parcelable {
    public String orderno;
    /**
     * Milliseconds left to pay.
     */
    public long overtime;
    public double payamount;
    /**
     * 1 = an order of an activity.
     */
    public int scenetype;

    public PaymentParamsBean() {
    }

    protected PaymentParamsBean(Parcel in) {
        orderno = in.readString();
        overtime = in.readLong();
        payamount = in.readDouble();
        scenetype = in.readInt();
    }

    public static final Creator<PaymentParamsBean> CREATOR = new Creator<PaymentParamsBean>() {
        @Override
        public PaymentParamsBean createFromParcel(Parcel in) {
            return new PaymentParamsBean(in);
        }

        @Override
        public PaymentParamsBean[] newArray(int size) {
            return new PaymentParamsBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderno);
        dest.writeLong(overtime);
        dest.writeDouble(payamount);
        dest.writeInt(scenetype);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setOvertime(long overtime) {
        this.overtime = overtime;
    }

    public void setPayamount(double payamount) {
        this.payamount = payamount;
    }

    public void setScenetype(int scenetype) {
        this.scenetype = scenetype;
    }
}
