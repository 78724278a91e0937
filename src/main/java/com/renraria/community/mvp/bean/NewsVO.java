/*
 * Holds one entry of a news list (id, type codes, cover address, title, publish time and view,
 * like and comment counts) and passes it between components as a Parcelable. NewsDetailsVO writes
 * and reads its related-items list through this class's writeToParcel and CREATOR, so the stream
 * layout below is also used for each element of that list.
 */
package com.renraria.community.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>描述：（资讯列表数据类）
 */

public class NewsVO implements Parcelable{

    /** id : 资讯id */
    public String id;
    /** type : 资讯类型 */
    public int type;
    /** filetype : 文件类型 */
    public int filetype;
    /** commentcount : 评论数 */
    public int commentcount;
    /** coverurl : 封面图url */
    public String coverurl;
    /** title : 标题 */
    public String title;
    /** publishtime : 发布时间 */
    public String publishtime;
    /** browsecount : 浏览数 */
    public int browsecount;
    /** likecount : 点赞数 */
    public int likecount;

    public NewsVO() {}

    /**
     * Reads the nine fields in the same order writeToParcel writes them. A change to either order
     * must be made in both places, and it also affects every NewsDetailsVO that carries related
     * items.
     */
    public NewsVO(Parcel in) {
        id = in.readString();
        type = in.readInt();
        filetype = in.readInt();
        coverurl = in.readString();
        title = in.readString();
        publishtime = in.readString();
        browsecount = in.readInt();
        likecount = in.readInt();
        // commentcount is read last even though it is declared fourth, matching its position in
        // writeToParcel.
        commentcount = in.readInt();
    }

    public int getBrowsecount() {
        return browsecount;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public String getCoverurl() {
        return coverurl;
    }

    public int getFiletype() {
        return filetype;
    }

    public String getId() {
        return id;
    }

    public int getLikecount() {
        return likecount;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * These setters return nothing, so unlike the setters of NewsDetailsVO they cannot be chained.
     */
    public void setBrowsecount(int browsecount) {
        this.browsecount = browsecount;
    }

    public void setCommentcount(int commentcount) {
        this.commentcount = commentcount;
    }

    public void setCoverurl(String coverurl) {
        this.coverurl = coverurl;
    }

    public void setFiletype(int filetype) {
        this.filetype = filetype;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLikecount(int likecount) {
        this.likecount = likecount;
    }

    public void setPublishtime(String publishtime) {
        this.publishtime = publishtime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ints and strings are written without names, so the reader relies purely on position; null
     * strings survive the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(type);
        dest.writeInt(filetype);
        dest.writeString(coverurl);
        dest.writeString(title);
        dest.writeString(publishtime);
        dest.writeInt(browsecount);
        dest.writeInt(likecount);
        dest.writeInt(commentcount);
    }

    public static final Creator<NewsVO> CREATOR = new Creator<NewsVO>() {
        @Override
        public NewsVO createFromParcel(Parcel in) {
            return new NewsVO(in);
        }

        @Override
        public NewsVO[] newArray(int size) {
            return new NewsVO[size];
        }
    };
}
