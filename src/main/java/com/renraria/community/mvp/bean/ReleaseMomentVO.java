/*
 * Wraps the ids returned after publishing a post: the new post id and its topic id. It is a
 * Parcelable whose only constructor reads from a Parcel, and writeToParcel writes the same two
 * strings in the same order.
 */
package com.renraria.community.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 发布动态 针对返回来的数据进行封装
 */
public class ReleaseMomentVO implements Parcelable {

    public String postingid;                   // 帖子id
    public String topicid; // 话题id

    /**
     * Reads postingid and then topicid, matching writeToParcel; swapping the order on either side
     * would exchange the two ids.
     */
    public ReleaseMomentVO(Parcel in) {
        postingid = in.readString();
        topicid = in.readString();
    }

    public static final Creator<ReleaseMomentVO> CREATOR = new Creator<ReleaseMomentVO>() {
        @Override
        public ReleaseMomentVO createFromParcel(Parcel in) {
            return new ReleaseMomentVO(in);
        }

        @Override
        public ReleaseMomentVO[] newArray(int size) {
            return new ReleaseMomentVO[size];
        }
    };

    public String getPostingid() {
        return postingid;
    }

    public String getTopicid() {
        return topicid;
    }

    /**
     * Setters return this for chaining.
     */
    public ReleaseMomentVO setPostingid(String postingid) {
        this.postingid = postingid;
        return this;
    }
    public ReleaseMomentVO setTopicid(String topicid) {
        this.topicid = topicid;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(postingid);
        dest.writeString(topicid);
    }
}
