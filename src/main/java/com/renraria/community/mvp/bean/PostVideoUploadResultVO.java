/*
 * Reports the state of an upload as three ints, result, progress and type, and makes them
 * Parcelable so they can be passed between Android components. writeToParcel writes them in that
 * order and the Parcel constructor reads them back in the same order, so adding a field means
 * changing both together. Setters return this so a status can be built in one chained expression.
 */
package com.renraria.community.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PostVideoUploadResultVO implements Parcelable {

    /**
     * Values meant for result; a freshly built object has result 0, which matches none of them
     * until setResult is called.
     */
    public static final int LOAD_LOADING = 1;
    public static final int LOAD_SUCCESS = 2;
    public static final int LOAD_FAILED = 3;

    //上传状态
    public int result;
    //上载进度
    public int progress;
    //文件类型
    public int type;

    public PostVideoUploadResultVO() {
    }

    /**
     * Returns the same static CREATOR instance declared further down.
     */
    public static Parcelable.Creator<PostVideoUploadResultVO> getCREATOR() {
        return CREATOR;
    }

    public int getResult() {
        return result;
    }

    public PostVideoUploadResultVO setResult(int result) {
        this.result = result;
        return this;
    }

    public int getProgress() {
        return progress;
    }

    public PostVideoUploadResultVO setProgress(int progress) {
        this.progress = progress;
        return this;
    }

    public int getType() {
        return type;
    }

    public PostVideoUploadResultVO setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.result);
        dest.writeInt(this.progress);
        dest.writeInt(this.type);
    }

    public PostVideoUploadResultVO(Parcel in) {
        this.result = in.readInt();
        this.progress = in.readInt();
        this.type = in.readInt();
    }

    public static final Creator<PostVideoUploadResultVO> CREATOR = new Creator<PostVideoUploadResultVO>() {
        @Override
        public PostVideoUploadResultVO createFromParcel(Parcel source) {
            return new PostVideoUploadResultVO(source);
        }

        @Override
        public PostVideoUploadResultVO[] newArray(int size) {
            return new PostVideoUploadResultVO[size];
        }
    };
}
