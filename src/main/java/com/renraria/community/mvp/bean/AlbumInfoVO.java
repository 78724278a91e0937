/*
 * Parcelable holder for an album: a cover path, a title and a list of photo entries. writeToParcel
 * writes the two strings and then the typed photo list. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so an instance can travel in an Intent or Bundle
 * and be rebuilt on the other side.
 */
package com.renraria.community.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AlbumInfoVO implements Parcelable {
    public String albumUri;// 封面路径
    public String title;// 图集名称
    /**
     * Starts as an empty list so addPhotos works on a freshly built object; setPhotos swaps the
     * reference and can leave it null, after which addPhotos would throw.
     */
    public ArrayList<PhotoInfoVO> photos = new ArrayList<PhotoInfoVO>();// 影集

    public static final Creator<AlbumInfoVO> CREATOR = new Creator<AlbumInfoVO>() {
        @Override
        public AlbumInfoVO createFromParcel(Parcel in) {
            return new AlbumInfoVO(in);
        }

        @Override
        public AlbumInfoVO[] newArray(int size) {
            return new AlbumInfoVO[size];
        }
    };


    /**
     * Appends to the current list and returns this, so several photos can be added in one chain.
     */
    public AlbumInfoVO addPhotos(PhotoInfoVO photoInfo) {
        photos.add(photoInfo);
        return this;
    }

    public String getAlbumUri() {
        return albumUri;
    }

    public ArrayList<PhotoInfoVO> getPhotos() {
        return photos;
    }

    public String getTitle() {
        return title;
    }

    public AlbumInfoVO setAlbumUri(String albumUri) {
        this.albumUri = albumUri;
        return this;
    }

    public AlbumInfoVO setPhotos(ArrayList<PhotoInfoVO> photos) {
        this.photos = photos;
        return this;
    }

    public AlbumInfoVO setTitle(String title) {
        this.title = title;
        return this;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.albumUri);
        dest.writeString(this.title);
        dest.writeTypedList(this.photos);
    }

    public AlbumInfoVO() {
    }

    public AlbumInfoVO(Parcel in) {
        this.albumUri = in.readString();
        this.title = in.readString();
        // Elements are rebuilt with PhotoInfoVO.CREATOR; this read order must match writeToParcel
        // exactly, or every later field reads the wrong bytes.
        this.photos = in.createTypedArrayList(PhotoInfoVO.CREATOR);
    }


}
