/*
 * Describes a video post being published: caption, video and cover URLs, duration, frame width and
 * height, plus team and topic details. It is Parcelable, so instances can be placed in Intents or
 * Bundles. writeToParcel and the Parcel constructor, which CREATOR calls, share one fixed field
 * order. The no-argument constructor leaves the strings null and the numbers 0 until the chained
 * setters fill them.
 */
package com.renraria.community.mvp.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

public class ReleaseVideoReq implements Parcelable {

    public String content;
    public String videoresourceurl;
    public String coverpageimgurl;
    public long videotime;
    public long width;
    public long height;
    public String teamid;
    public String teamname;
    public String topicid;

    public String getContent() {
        return content;
    }

    public String getCoverpageimgurl() {
        return coverpageimgurl;
    }

    public long getHeight() {
        return height;
    }

    public String getTeamid() {
        return teamid;
    }

    public String getTeamname() {
        return teamname;
    }

    public String getTopicid() {
        return topicid;
    }

    public String getVideoresourceurl() {
        return videoresourceurl;
    }

    public long getVideotime() {
        return videotime;
    }

    public long getWidth() {
        return width;
    }

    public ReleaseVideoReq setContent(String content) {
        this.content = content;
        return this;
    }

    public ReleaseVideoReq setCoverpageimgurl(String coverpageimgurl) {
        this.coverpageimgurl = coverpageimgurl;
        return this;
    }

    public ReleaseVideoReq setHeight(long height) {
        this.height = height;
        return this;
    }

    public ReleaseVideoReq setTeamid(String teamid) {
        this.teamid = teamid;
        return this;
    }

    public ReleaseVideoReq setTeamname(String teamname) {
        this.teamname = teamname;
        return this;
    }

    public ReleaseVideoReq setTopicid(String topicid) {
        this.topicid = topicid;
        return this;
    }

    public ReleaseVideoReq setVideoresourceurl(String videoresourceurl) {
        this.videoresourceurl = videoresourceurl;
        return this;
    }

    public ReleaseVideoReq setVideotime(long videotime) {
        this.videotime = videotime;
        return this;
    }

    public ReleaseVideoReq setWidth(long width) {
        this.width = width;
        return this;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.videoresourceurl);
        dest.writeString(this.coverpageimgurl);
        // The three longs sit between the cover URL and the team id. Reading them at any other
        // position would misalign every later field.
        dest.writeLong(this.videotime);
        dest.writeLong(this.width);
        dest.writeLong(this.height);
        dest.writeString(this.teamid);
        dest.writeString(this.teamname);
        dest.writeString(this.topicid);
    }

    public ReleaseVideoReq() {
    }

    /**
     * Fills the fields in the exact order writeToParcel wrote them: three strings, three longs,
     * then three strings. For example, a videotime of 15000 is written as the fourth value and
     * comes back into videotime only because both sides agree on that slot.
     */
    public ReleaseVideoReq(Parcel in) {
        this.content = in.readString();
        this.videoresourceurl = in.readString();
        this.coverpageimgurl = in.readString();
        this.videotime = in.readLong();
        this.width = in.readLong();
        this.height = in.readLong();
        this.teamid = in.readString();
        this.teamname = in.readString();
        this.topicid = in.readString();
    }

    /**
     * Android looks up this field by name to rebuild instances from a parcel and to allocate typed
     * arrays through newArray.
     */
    public static final Parcelable.Creator<ReleaseVideoReq> CREATOR = new Parcelable.Creator<ReleaseVideoReq>() {
        @Override
        public ReleaseVideoReq createFromParcel(Parcel source) {
            return new ReleaseVideoReq(source);
        }

        @Override
        public ReleaseVideoReq[] newArray(int size) {
            return new ReleaseVideoReq[size];
        }
    };
}
