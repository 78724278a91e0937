/*
 * Stores an upload ticket with its expiry time and resource path, passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor move the three strings in
 * the same order (ticket, expiretime, resourcepath), and CREATOR rebuilds instances from that
 * stream.
 */
package com.renraria.community.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageUploadCertificateVO implements Parcelable {
    public String ticket;
    /**
     * Kept as text; nothing here parses it or checks whether the ticket has expired.
     */
    public String expiretime;
    public String resourcepath;

    public String getExpiretime() {
        return expiretime;
    }

    public String getResourcepath() {
        return resourcepath;
    }

    public String getTicket() {
        return ticket;
    }

    public ImageUploadCertificateVO setExpiretime(String expiretime) {
        this.expiretime = expiretime;
        return this;
    }

    public ImageUploadCertificateVO setResourcepath(String resourcepath) {
        this.resourcepath = resourcepath;
        return this;
    }

    public ImageUploadCertificateVO setTicket(String ticket) {
        this.ticket = ticket;
        return this;
    }

    public ImageUploadCertificateVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.ticket);
        parcel.writeString(this.expiretime);
        parcel.writeString(this.resourcepath);
    }

    /**
     * All three values are strings, so reading them in a different order from the write would
     * raise no error and would silently swap values, for example putting the ticket into
     * resourcepath.
     */
    public ImageUploadCertificateVO(Parcel in) {
        this.ticket = in.readString();
        this.expiretime = in.readString();
        this.resourcepath = in.readString();
    }

    public static final Creator<ImageUploadCertificateVO> CREATOR = new Creator<ImageUploadCertificateVO>() {
        @Override
        public ImageUploadCertificateVO createFromParcel(Parcel source) {
            return new ImageUploadCertificateVO(source);
        }

        @Override
        public ImageUploadCertificateVO[] newArray(int size) {
            return new ImageUploadCertificateVO[size];
        }
    };
}
