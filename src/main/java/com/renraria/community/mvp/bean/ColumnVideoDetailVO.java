/*
 * Video detail record that serves two roles: it exposes its public fields to the shared
 * video-detail interface, and it moves between Android components as a Parcelable. Interface
 * getters map onto the lower-case fields, for example publisherid as the post user id, fileurl as
 * the video url and title as the video content. Status ints are turned into booleans by fixed
 * codes: 1 for follow and collect, 3 for like. Interface setters write back into the same fields,
 * so values read after an update through either path agree. writeToParcel and the Parcel
 * constructor must list the fields in the same order and with the same types, or every later field
 * is read wrongly.
 */
package com.renraria.community.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.renraria.base_component.mvp.community.AppShareModel;
import com.renraria.base_component.mvp.community.bean.IBaseVideoDetailVO;

public class ColumnVideoDetailVO implements Parcelable, IBaseVideoDetailVO {

	public String coverurl;
	public int browsecount;
	public String fileurl;
	public String publisherid;
	public String headimgurl;
	public int identity;
	public String nickname;
	public String name;
	public String title;
	public String publishtime;
	/**
	 * 1 means followed: isFollow() tests for 1 and setFollowStatus writes 1 or 0.
	 */
	public int isfollow;
	public int islike;//3: like
	/**
	 * Same 1/0 convention as isfollow, used by isCollected() and setCollectStatus.
	 */
	public int iscollect;
	public int follownum;
	public int likenum;
	public int commentnum;
	public int collectnum;
	public int sharenum;
	public AppShareModel shareinfo;
	public String detailid;//点赞、关注的目标 ID
	public boolean isOpen;

	public String getCoverurl() {
		return coverurl;
	}
	public void setCoverurl(String coverurl) {
		this.coverurl = coverurl;
	}
	public int getBrowsecount() {
		return browsecount;
	}
	public void setBrowsecount(int browsecount) {
		this.browsecount = browsecount;
	}
	public String getFileurl() {
		return fileurl;
	}
	public void setFileurl(String fileurl) {
		this.fileurl = fileurl;
	}
	public String getPublisherid() {
		return publisherid;
	}
	public void setPublisherid(String publisherid) {
		this.publisherid = publisherid;
	}
	public String getHeadimgurl() {
		return headimgurl;
	}
	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}
	public int getIdentity() {
		return identity;
	}
	public void setIdentity(int identity) {
		this.identity = identity;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	/**
	 * Null is reported as an empty string, but the field itself and the parcel keep null.
	 */
	public String getName() {
		return name == null ? "" : name;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * getVideoContent() goes through this method, so the interface never sees a null title.
	 */
	public String getTitle() {
		return title == null ? "" : title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getPublishtime() {
		return publishtime;
	}
	public void setPublishtime(String publishtime) {
		this.publishtime = publishtime;
	}
	public int getIsfollow() {
		return isfollow;
	}
	public void setIsfollow(int isfollow) {
		this.isfollow = isfollow;
	}
	public int getIslike() {
		return islike;
	}
	public void setIslike(int islike) {
		this.islike = islike;
	}
	public int getIscollect() {
		return iscollect;
	}
	public void setIscollect(int iscollect) {
		this.iscollect = iscollect;
	}
	public int getFollownum() {
		return follownum;
	}
	public void setFollownum(int follownum) {
		this.follownum = follownum;
	}
	public int getLikenum() {
		return likenum;
	}
	public void setLikenum(int likenum) {
		this.likenum = likenum;
	}
	public int getCommentnum() {
		return commentnum;
	}
	public void setCommentnum(int commentnum) {
		this.commentnum = commentnum;
	}

	public int getCollectnum() {
		return collectnum;
	}

	public void setCollectnum(int collectnum) {
		this.collectnum = collectnum;
	}

	public int getSharenum() {
		return sharenum;
	}

	public void setSharenum(int sharenum) {
		this.sharenum = sharenum;
	}

	public AppShareModel getShareinfo() {
		return shareinfo;
	}

	public void setShareinfo(AppShareModel shareinfo) {
		this.shareinfo = shareinfo;
	}

	/**
	 * Interface spelling of getShareinfo(); both return the same field, so a setShareinfo call is
	 * visible through either.
	 */
	@Override
	public AppShareModel getShareInfo() {
		return shareinfo;
	}

	public ColumnVideoDetailVO() { }

	@Override
	public String getDetailId() {
		return detailid;
	}

	@Override
	public void setDetailId(String detailId) {
		this.detailid = detailId;
	}

	@Override
	public String getPostUserId() {
		return publisherid;
	}

	@Override
	public String getPostUserImageUrl() {
		return headimgurl;
	}

	@Override
	public String getPublishTime() {
		return publishtime;
	}

	@Override
	public String getVideoUrl() {
		return fileurl;
	}

	@Override
	public String getVideoContent() {
		return getTitle();
	}

	@Override
	public String getCoverImgUrl() {
		return coverurl;
	}

	@Override
	public String getUserName() {
		return nickname;
	}

	/**
	 * Any value other than 1, including the default 0, counts as not followed.
	 */
	@Override
	public boolean isFollow() {
		return isfollow == 1;
	}

	/**
	 * Only code 3 counts as liked, so setLikeStatus(1) leaves this false.
	 */
	@Override
	public boolean isLikeVideo() {
		return islike == 3;
	}

	@Override
	public boolean isCollected() {
		return iscollect == 1;
	}

	@Override
	public int getLikeCount() {
		return likenum;
	}

	@Override
	public int getCommentCount() {
		return commentnum;
	}

	@Override
	public int getBrowseCount() {
		return browsecount;
	}

	public boolean isOpen() {
		return isOpen;
	}

	public void setOpen(boolean open) {
		isOpen = open;
	}

	/**
	 * Stores the boolean as 1 or 0 so isFollow() reads it back unchanged: true gives 1, which
	 * gives true.
	 */
	@Override
	public void setFollowStatus(boolean isFollow) {
		this.isfollow = isFollow ? 1 : 0;
	}

	/**
	 * Writes the raw code without mapping. Callers must pass 3 for a like to be reported, unlike
	 * the boolean follow and collect setters.
	 */
	@Override
	public void setLikeStatus(int likeStatus) {
		this.islike = likeStatus;
	}

	@Override
	public void setCollectStatus(boolean isCollect) {
		this.iscollect = isCollect ? 1 : 0;
	}

	@Override
	public void setLikeCount(int likeCount) {
		this.likenum = likeCount;
	}

	@Override
	public void setCommentCount(int commentCount) {
		this.commentnum = commentCount;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes every field once, in declaration order, ending with the share model and detail id and
	 * then isOpen as a single byte; the Parcel constructor must mirror this sequence exactly.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.coverurl);
		dest.writeInt(this.browsecount);
		dest.writeString(this.fileurl);
		dest.writeString(this.publisherid);
		dest.writeString(this.headimgurl);
		dest.writeInt(this.identity);
		dest.writeString(this.nickname);
		dest.writeString(this.name);
		dest.writeString(this.title);
		dest.writeString(this.publishtime);
		dest.writeInt(this.isfollow);
		dest.writeInt(this.islike);
		dest.writeInt(this.iscollect);
		dest.writeInt(this.follownum);
		dest.writeInt(this.likenum);
		dest.writeInt(this.commentnum);
		dest.writeInt(this.collectnum);
		dest.writeInt(this.sharenum);
		// Written through Java serialization, so the object stored here must be Serializable; the
		// reading side casts the result back to AppShareModel.
		dest.writeSerializable(this.shareinfo);
		dest.writeString(this.detailid);
		// Parcel has no boolean write here, so the flag becomes byte 1 or 0 and is restored as any
		// non-zero byte meaning true.
		dest.writeByte(this.isOpen ? (byte) 1 : (byte) 0);
	}

	/**
	 * Reads in exactly the order writeToParcel writes. Adding a field means inserting it at the
	 * same position in both methods.
	 */
	public ColumnVideoDetailVO(Parcel in) {
		this.coverurl = in.readString();
		this.browsecount = in.readInt();
		this.fileurl = in.readString();
		this.publisherid = in.readString();
		this.headimgurl = in.readString();
		this.identity = in.readInt();
		this.nickname = in.readString();
		this.name = in.readString();
		this.title = in.readString();
		this.publishtime = in.readString();
		this.isfollow = in.readInt();
		this.islike = in.readInt();
		this.iscollect = in.readInt();
		this.follownum = in.readInt();
		this.likenum = in.readInt();
		this.commentnum = in.readInt();
		this.collectnum = in.readInt();
		this.sharenum = in.readInt();
		this.shareinfo = (AppShareModel) in.readSerializable();
		this.detailid = in.readString();
		this.isOpen = in.readByte() != 0;
	}

	/**
	 * Android uses this static CREATOR to rebuild instances and arrays from a Parcel; it delegates
	 * to the Parcel constructor.
	 */
	public static final Parcelable.Creator<ColumnVideoDetailVO> CREATOR = new Parcelable.Creator<ColumnVideoDetailVO>() {
		@Override
		public ColumnVideoDetailVO createFromParcel(Parcel source) {
			return new ColumnVideoDetailVO(source);
		}

		@Override
		public ColumnVideoDetailVO[] newArray(int size) {
			return new ColumnVideoDetailVO[size];
		}
	};
}
