/*
 * Holds one news item's detail payload and carries it between Android components as a Parcelable:
 * publisher data, view, like and comment counters, like, collect and star flags, body text, script
 * and style addresses, tags, share data and related items. CREATOR passes each parcel to the
 * Parcel constructor. Nested tag and related-item lists go through the LabelVO and NewsVO
 * creators, and the share model travels as a Serializable. Most setters return this so calls can
 * be chained.
 */
package com.renraria.community.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.renraria.base_component.mvp.community.AppShareModel;

import java.util.List;

/**
 * <p>描述：（资讯详情数据类）
 */
public class NewsDetailsVO implements Parcelable {

    /** identity : 标识 */
    public int identity;
    /** likecount : 点赞数 */
    public int likecount;
    /** browsecount : 浏览数 */
    public int browsecount;
    /** like : 是否点赞 */
    public int like;
    /** commentcount : 评论数 */
    public int commentcount;
    /** collect : 是否收藏 */
    public int collect;
    /** publisherid : 发布者id */
    public String publisherid;
    /** publishtime : 发布时间 */
    public String publishtime;
    /** publisherimg : 发布者头像 */
    public String publisherimg;
    /** publisher : 发布者 */
    public String publisher;
    /** jsurl : js地址 */
    public String jsurl;
    /** content : 内容 */
    public String content;
    /** star : 关注 */
    public int star;
    /** cssurl : css地址 */
    public String cssurl;
    /** title : 标题 */
    public String title;
    /** shareinfo : 分享信息 */
    public AppShareModel shareinfo;
    /** labellist : 标签列表 */
    public List<LabelVO> labellist;
    /** relatednewslist : 相关资讯 */
    public List<NewsVO> relatednewslist;

    /**
     * Leaves every int at 0 and every reference at null until setters fill them.
     */
    public NewsDetailsVO() {}

    /**
     * Parcel data carries no field names, so each read here must match the write at the same
     * position in writeToParcel in both type and order. Moving or adding a line on only one side
     * shifts every later value into the wrong field.
     */
    public NewsDetailsVO(Parcel in) {
        title = in.readString();
        publisherid = in.readString();
        publisher = in.readString();
        publisherimg = in.readString();
        identity = in.readInt();
        star = in.readInt();
        publishtime = in.readString();
        content = in.readString();
        jsurl = in.readString();
        cssurl = in.readString();
        browsecount = in.readInt();
        like = in.readInt();
        likecount = in.readInt();
        collect = in.readInt();
        // The share model is read back with Java serialization, so AppShareModel must stay
        // Serializable; a null written there comes back as null.
        shareinfo = (AppShareModel) in.readSerializable();
        // A list written as null comes back as null, not as an empty list, so callers of
        // getLabellist and getRelatednewslist must handle both cases.
        labellist = in.createTypedArrayList(LabelVO.CREATOR);
        relatednewslist = in.createTypedArrayList(NewsVO.CREATOR);
        // The comment count is the last value in the stream although it is declared among the
        // other counters, so it must stay last on both sides.
        commentcount = in.readInt();
    }

    public int getBrowsecount() {
        return browsecount;
    }

    public int getCollect() {
        return collect;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public String getContent() {
        return content;
    }

    public String getCssurl() {
        return cssurl;
    }

    public int getIdentity() {
        return identity;
    }

    public String getJsurl() {
        return jsurl;
    }

    public List<LabelVO> getLabellist() {
        return labellist;
    }

    public int getLike() {
        return like;
    }

    public int getLikecount() {
        return likecount;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getPublisherid() {
        return publisherid;
    }

    public String getPublisherimg() {
        return publisherimg;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public List<NewsVO> getRelatednewslist() {
        return relatednewslist;
    }

    public AppShareModel getShareinfo() {
        return shareinfo;
    }

    public int getStar() {
        return star;
    }

    public String getTitle() {
        return title;
    }

    public NewsDetailsVO setBrowsecount(int browsecount) {
        this.browsecount = browsecount;
        return this;
    }

    public NewsDetailsVO setCollect(int collect) {
        this.collect = collect;
        return this;
    }

    /**
     * Unlike the other setters this one returns nothing, so it cannot take part in a chain of
     * setter calls.
     */
    public void setCommentcount(int commentcount) {
        this.commentcount = commentcount;
    }

    public NewsDetailsVO setContent(String content) {
        this.content = content;
        return this;
    }

    public NewsDetailsVO setCssurl(String cssurl) {
        this.cssurl = cssurl;
        return this;
    }

    public NewsDetailsVO setIdentity(int identity) {
        this.identity = identity;
        return this;
    }

    public NewsDetailsVO setJsurl(String jsurl) {
        this.jsurl = jsurl;
        return this;
    }

    public NewsDetailsVO setLabellist(List<LabelVO> labellist) {
        this.labellist = labellist;
        return this;
    }

    public NewsDetailsVO setLike(int like) {
        this.like = like;
        return this;
    }

    public NewsDetailsVO setLikecount(int likecount) {
        this.likecount = likecount;
        return this;
    }

    public NewsDetailsVO setPublisher(String publisher) {
        this.publisher = publisher;
        return this;
    }

    public NewsDetailsVO setPublisherid(String publisherid) {
        this.publisherid = publisherid;
        return this;
    }

    public NewsDetailsVO setPublisherimg(String publisherimg) {
        this.publisherimg = publisherimg;
        return this;
    }

    public NewsDetailsVO setPublishtime(String publishtime) {
        this.publishtime = publishtime;
        return this;
    }

    public NewsDetailsVO setRelatednewslist(List<NewsVO> relatednewslist) {
        this.relatednewslist = relatednewslist;
        return this;
    }

    public NewsDetailsVO setShareinfo(AppShareModel shareinfo) {
        this.shareinfo = shareinfo;
        return this;
    }

    public NewsDetailsVO setStar(int star) {
        this.star = star;
        return this;
    }

    public NewsDetailsVO setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the fixed order the Parcel constructor reads them; the flags argument
     * is not consulted. Each typed list writes its length, or a null marker, and then every
     * element through that element's own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(publisherid);
        dest.writeString(publisher);
        dest.writeString(publisherimg);
        dest.writeInt(identity);
        dest.writeInt(star);
        dest.writeString(publishtime);
        dest.writeString(content);
        dest.writeString(jsurl);
        dest.writeString(cssurl);
        dest.writeInt(browsecount);
        dest.writeInt(like);
        dest.writeInt(likecount);
        dest.writeInt(collect);
        dest.writeSerializable(shareinfo);
        dest.writeTypedList(labellist);
        dest.writeTypedList(relatednewslist);
        dest.writeInt(commentcount);
    }

    /**
     * Lets the framework rebuild instances and arrays of this type from parcels, including when it
     * is nested inside another Parcelable.
     */
    public static final Creator<NewsDetailsVO> CREATOR = new Creator<NewsDetailsVO>() {
        @Override
        public NewsDetailsVO createFromParcel(Parcel in) {
            return new NewsDetailsVO(in);
        }

        @Override
        public NewsDetailsVO[] newArray(int size) {
            return new NewsDetailsVO[size];
        }
    };
}
