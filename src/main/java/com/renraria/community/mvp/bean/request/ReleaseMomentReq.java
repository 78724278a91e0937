/*
 * Collects what a user submits for a new moment post: text, topic and team ids, team name, a list
 * of image requests and an optional drawing. It is Parcelable so the whole draft can move between
 * Android components. writeToParcel and the Parcel constructor, which CREATOR calls, must handle
 * the fields in exactly the same order. The chained setters return this, so the request can be
 * built step by step.
 */
package com.renraria.community.mvp.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReleaseMomentReq implements Parcelable {

    public String content;
    public String topicid;
    public String teamid;
    public String teamname;
    public List<PostImageReq> imglist;
    public DrawingReq drawimage;

    public ReleaseMomentReq() {
    }

    public String getContent() {
        return content;
    }

    public DrawingReq getDrawimage() {
        return drawimage;
    }

    public List<PostImageReq> getImglist() {
        return imglist;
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

    public ReleaseMomentReq setContent(String content) {
        this.content = content;
        return this;
    }

    public ReleaseMomentReq setDrawimage(DrawingReq drawimage) {
        this.drawimage = drawimage;
        return this;
    }

    public ReleaseMomentReq setImglist(List<PostImageReq> imglist) {
        this.imglist = imglist;
        return this;
    }

    public ReleaseMomentReq setTeamid(String teamid) {
        this.teamid = teamid;
        return this;
    }

    public ReleaseMomentReq setTeamname(String teamname) {
        this.teamname = teamname;
        return this;
    }

    public ReleaseMomentReq setTopicid(String topicid) {
        this.topicid = topicid;
        return this;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.topicid);
        dest.writeString(this.teamid);
        dest.writeString(this.teamname);
        // A null list is written as a -1 length marker, which createTypedArrayList reads back as
        // null, so an unset image list survives the round trip.
        dest.writeTypedList(this.imglist);
        dest.writeParcelable(this.drawimage, flags);
    }

    public ReleaseMomentReq(Parcel in) {
        this.content = in.readString();
        this.topicid = in.readString();
        this.teamid = in.readString();
        this.teamname = in.readString();
        this.imglist = in.createTypedArrayList(PostImageReq.CREATOR);
        // The reads must mirror the write order above. A new field has to be added to both methods
        // at the same position, or later values are read into the wrong fields.
        this.drawimage = in.readParcelable(DrawingReq.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReleaseMomentReq> CREATOR = new Parcelable.Creator<ReleaseMomentReq>() {
        @Override
        public ReleaseMomentReq createFromParcel(Parcel source) {
            return new ReleaseMomentReq(source);
        }

        @Override
        public ReleaseMomentReq[] newArray(int size) {
            return new ReleaseMomentReq[size];
        }
    };
}
