/*
 * Holds the metadata of one video item (source URI, size, duration, source and output dimensions,
 * a date, two local compressed paths, two URL strings, a type, reqType and team fields) and moves
 * it between Android components as a Parcelable. Setters return this, so an instance can be built
 * in one chained expression. writeToParcel and the Parcel constructor handle the same seventeen
 * fields in the same order. CREATOR is the entry the platform uses to rebuild instances through
 * that constructor. compareTo orders items by date with the largest first, so sorting puts the
 * newest date at the front.
 */
package com.renraria.community.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoInfoVO implements Parcelable,Comparable<VideoInfoVO> {

    public long videoID;
    public String videoUri;
    public long videoSize;
    public long videoDuration;
    public long videoWidth;
    public long videoHeight;
    /**
     * The out width and height are kept apart from the source width and height, and both pairs are
     * parcelled.
     */
    public long videoOutWidth;
    public long videoOutHeight;
    /**
     * Sort key for compareTo. It is compared as a plain long, so any unit works as long as every
     * item in one list uses the same one.
     */
    public long date;
    public String imageCompressPath;
    public String videoCompressPath;
    public String qiNiuImageUrl;
    public String qiNiuVideoUrl;
    public String videoType;
    public int reqType;
    public String teamid;
    public String teamname;

    /**
     * The no-arg constructor leaves every long and reqType at 0 and every String null, and the
     * chained setters fill fields afterwards, e.g. new VideoInfoVO().setVideoUri(uri).setDate(t).
     */
    public VideoInfoVO(){}

    public long getDate() {
        return date;
    }

    public String getImageCompressPath() {
        return imageCompressPath;
    }

    public String getQiNiuImageUrl() {
        return qiNiuImageUrl;
    }

    public String getQiNiuVideoUrl() {
        return qiNiuVideoUrl;
    }

    public int getReqType() {
        return reqType;
    }

    public String getTeamid() {
        return teamid;
    }

    public String getTeamname() {
        return teamname;
    }

    public String getVideoCompressPath() {
        return videoCompressPath;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public long getVideoHeight() {
        return videoHeight;
    }

    public long getVideoID() {
        return videoID;
    }

    public long getVideoOutHeight() {
        return videoOutHeight;
    }

    public long getVideoOutWidth() {
        return videoOutWidth;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public String getVideoType() {
        return videoType;
    }

    public String getVideoUri() {
        return videoUri;
    }

    public long getVideoWidth() {
        return videoWidth;
    }

    /**
     * Each setter stores its argument unchanged and returns this for chaining. None of them
     * validates the value.
     */
    public VideoInfoVO setDate(long date) {
        this.date = date;
        return this;
    }

    public VideoInfoVO setImageCompressPath(String imageCompressPath) {
        this.imageCompressPath = imageCompressPath;
        return this;
    }

    public VideoInfoVO setQiNiuImageUrl(String qiNiuImageUrl) {
        this.qiNiuImageUrl = qiNiuImageUrl;
        return this;
    }

    public VideoInfoVO setQiNiuVideoUrl(String qiNiuVideoUrl) {
        this.qiNiuVideoUrl = qiNiuVideoUrl;
        return this;
    }

    public VideoInfoVO setReqType(int reqType) {
        this.reqType = reqType;
        return this;
    }

    public VideoInfoVO setTeamid(String teamid) {
        this.teamid = teamid;
        return this;
    }

    public VideoInfoVO setTeamname(String teamname) {
        this.teamname = teamname;
        return this;
    }

    public VideoInfoVO setVideoCompressPath(String videoCompressPath) {
        this.videoCompressPath = videoCompressPath;
        return this;
    }

    public VideoInfoVO setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
        return this;
    }

    public VideoInfoVO setVideoHeight(long videoHeight) {
        this.videoHeight = videoHeight;
        return this;
    }

    public VideoInfoVO setVideoID(long videoID) {
        this.videoID = videoID;
        return this;
    }

    public VideoInfoVO setVideoOutHeight(long videoOutHeight) {
        this.videoOutHeight = videoOutHeight;
        return this;
    }

    public VideoInfoVO setVideoOutWidth(long videoOutWidth) {
        this.videoOutWidth = videoOutWidth;
        return this;
    }

    public VideoInfoVO setVideoSize(long videoSize) {
        this.videoSize = videoSize;
        return this;
    }

    public VideoInfoVO setVideoType(String videoType) {
        this.videoType = videoType;
        return this;
    }

    public VideoInfoVO setVideoUri(String videoUri) {
        this.videoUri = videoUri;
        return this;
    }

    public VideoInfoVO setVideoWidth(long videoWidth) {
        this.videoWidth = videoWidth;
        return this;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, which is the only content flag
        // Parcelable defines.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. The Parcel constructor reads the same types in the
        // same sequence, so adding, removing or reordering a field here needs the identical change
        // there, or every later field is read from the wrong position. reqType is the only int;
        // the rest are longs and Strings.
        dest.writeLong(this.videoID);
        dest.writeString(this.videoUri);
        dest.writeLong(this.videoSize);
        dest.writeLong(this.videoDuration);
        dest.writeLong(this.videoWidth);
        dest.writeLong(this.videoHeight);
        dest.writeLong(this.videoOutWidth);
        dest.writeLong(this.videoOutHeight);
        dest.writeLong(this.date);
        dest.writeString(this.imageCompressPath);
        dest.writeString(this.videoCompressPath);
        dest.writeString(this.qiNiuImageUrl);
        dest.writeString(this.qiNiuVideoUrl);
        dest.writeString(this.videoType);
        dest.writeInt(this.reqType);
        dest.writeString(this.teamid);
        dest.writeString(this.teamname);
    }

    /**
     * Rebuilds an instance by reading fields in exactly the order writeToParcel wrote them.
     * readString gives back null for a String that was written as null.
     */
    public VideoInfoVO(Parcel in) {
        this.videoID = in.readLong();
        this.videoUri = in.readString();
        this.videoSize = in.readLong();
        this.videoDuration = in.readLong();
        this.videoWidth = in.readLong();
        this.videoHeight = in.readLong();
        this.videoOutWidth = in.readLong();
        this.videoOutHeight = in.readLong();
        this.date = in.readLong();
        this.imageCompressPath = in.readString();
        this.videoCompressPath = in.readString();
        this.qiNiuImageUrl = in.readString();
        this.qiNiuVideoUrl = in.readString();
        this.videoType = in.readString();
        this.reqType = in.readInt();
        this.teamid = in.readString();
        this.teamname = in.readString();
    }

    /**
     * Platform hook for unparcelling. createFromParcel delegates to the Parcel constructor, and
     * newArray lets the platform allocate typed arrays of this class.
     */
    public static final Creator<VideoInfoVO> CREATOR = new Creator<VideoInfoVO>() {
        @Override
        public VideoInfoVO createFromParcel(Parcel source) {
            return new VideoInfoVO(source);
        }

        @Override
        public VideoInfoVO[] newArray(int size) {
            return new VideoInfoVO[size];
        }
    };

    /**
     * Orders by date, descending. The result is another.date minus this.date, so a newer item
     * compares as smaller and sorts first. For example, this.date = 100 and another.date = 300
     * give 200, so this sorts after another. The long difference can exceed int range, so it is
     * clamped with its sign kept: a difference of 3,000,000,000 returns Integer.MAX_VALUE
     * (2,147,483,647), and anything below -2,147,483,647 returns -Integer.MAX_VALUE.
     */
    @Override
    public int compareTo(VideoInfoVO another) {
        long result = 0;
        try {
            result = another.getDate() - this.getDate();
            if (result > Integer.MAX_VALUE){
                return Integer.MAX_VALUE;
            } else if (result < -Integer.MAX_VALUE) {
                return -Integer.MAX_VALUE;
            } else return (int) result;
        } catch (Exception e) {
            // A null argument makes getDate throw inside the try. The catch prints the trace and
            // returns 0, so a null compares as equal instead of ending the sort.
            e.printStackTrace();
            return 0;
        }

    }
}
