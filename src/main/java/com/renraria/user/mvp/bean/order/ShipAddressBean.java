/*
 * Holds a shipping address that can be written to and read from a Parcel. writeToParcel writes
 * addressid, receiver, mobile, address and isdefault in that order, and the protected Parcel
 * constructor reads them back in exactly the same order. Adding a field therefore means changing
 * both places together. isdefault travels as an int, but getIsdefault turns it into a boolean.
 */
package com.renraria.user.mvp.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址. Parcelable so it can travel between the address list, the editor and the order page.
 */
public class ShipAddressBean implements Parcelable {
    public String addressid;
    public String receiver;
    public String mobile;
    /**
     * "province city district detail", separated by spaces.
     */
    public String address;
    /**
     * 1 default address, 0 otherwise.
     */
    public int isdefault;

    public ShipAddressBean() {
    }

    protected ShipAddressBean(Parcel in) {
        addressid = in.readString();
        receiver = in.readString();
        mobile = in.readString();
        address = in.readString();
        isdefault = in.readInt();
    }

    public static final Creator<ShipAddressBean> CREATOR = new Creator<ShipAddressBean>() {
        @Override
        public ShipAddressBean createFromParcel(Parcel in) {
            return new ShipAddressBean(in);
        }

        @Override
        public ShipAddressBean[] newArray(int size) {
            return new ShipAddressBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addressid);
        dest.writeString(receiver);
        dest.writeString(mobile);
        dest.writeString(address);
        dest.writeInt(isdefault);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddressid() {
        return addressid;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Only the value 1 counts as default; 0, or any other number such as 2, gives false.
     */
    public boolean getIsdefault() {
        return isdefault == 1;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }
}
