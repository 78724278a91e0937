/*
 * News-flash item record moved between Android components as a Parcelable, with public fields,
 * plain accessors and two derived lists built from fileurl. fileurl holds comma-separated urls.
 * getImageList() splits it into strings, while getResourceBeanList() splits it into ResourceBean
 * objects that carry only the url. Each result is cached in its field on first call and returned
 * as is afterwards. imageList is not written to the parcel, so a received copy rebuilds it on
 * demand. Label and hot-comment lists travel through their own CREATORs, so their element classes
 * must stay Parcelable.
 */
package com.renraria.community.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ObjectUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description: 快讯的返回类
 */
public class CommunityFastNewsItemVO implements Parcelable {
	public String id;
	public String title;
	public String content;
	public String publisher;
	public String publishtime;
	public String fileurl;
	public String coverurl;
	public int filetype;
	public int willrisecount;
	public int willdropcount;
	public int willrise;//看涨或看跌
	public int commentcount;
	public int attentioncount;
	public int videowidth;
	public int videoheight;
	/**
	 * Derived cache of fileurl, filled lazily by either list getter, and never parceled.
	 */
	public List<String> imageList;
	public List<ResourceBean> resourceBeanList;
	public List<CommunityFastNewsLabelVO> labellist;
	public List<CommunityFastNewsHotCommentVO> hotcommentlist;

	public int getAttentioncount() {
		return attentioncount;
	}

	public int getCommentcount() {
		return commentcount;
	}

	public String getContent() {
		return content;
	}

	public String getCoverurl() {
		return coverurl;
	}

	public int getFiletype() {
		return filetype;
	}

	public String getFileurl() {
		return fileurl;
	}

	public List<CommunityFastNewsHotCommentVO> getHotcommentlist() {
		return hotcommentlist;
	}

	public String getId() {
		return id;
	}

	/**
	 * Once set, even to an empty list, the cached list is returned without checking fileurl again,
	 * and it is the field itself, so caller changes persist.
	 */
	public List<String> getImageList() {
		if (imageList != null) {
			return imageList;
		}
		// Caches an empty list first, so a fileurl that fails the isNotEmpty check yields an
		// empty, non-null result that sticks.
		imageList = new ArrayList<>();
		if (ObjectUtils.isNotEmpty(fileurl)) {
			// For example, "a.jpg,b.jpg" gives ["a.jpg", "b.jpg"]. String.split drops trailing
			// empty parts, so "a.jpg,b.jpg," gives the same two entries.
			String[] temp = fileurl.split(",");
			imageList = new ArrayList<>(Arrays.asList(temp));
		}
		return imageList;
	}

	public List<CommunityFastNewsLabelVO> getLabellist() {
		return labellist;
	}

	/**
	 * Returns "" whenever ObjectUtils.isEmpty4 accepts the value, so callers never receive null
	 * from here.
	 */
	public String getPublisher() {
		if (ObjectUtils.isEmpty4(publisher)) {
			return "";
		}
		return publisher;
	}

	public String getPublishtime() {
		return publishtime;
	}

	/**
	 * Same split as getImageList(), making one ResourceBean per url with only resourceurl set. It
	 * also replaces imageList with a fresh split. After unparceling, a list written as null stays
	 * null and is rebuilt from fileurl here; a list written non-null is returned as read.
	 */
	public List<ResourceBean> getResourceBeanList() {
		if (resourceBeanList != null) {
			return resourceBeanList;
		}
		resourceBeanList = new ArrayList<>();
		if (ObjectUtils.isNotEmpty(fileurl)) {
			String[] temp = fileurl.split(",");
			imageList = new ArrayList<>(Arrays.asList(temp));
			for (int i = 0; i < imageList.size(); i++) {
				ResourceBean resourceBean = new ResourceBean();
				resourceBean.setResourceurl(imageList.get(i));
				resourceBeanList.add(resourceBean);
			}
		}
		return resourceBeanList;
	}

	public String getTitle() {
		return title;
	}

	public int getVideoheight() {
		return videoheight;
	}

	public int getVideowidth() {
		return videowidth;
	}

	public int getWilldropcount() {
		return willdropcount;
	}

	public int getWillrise() {
		return willrise;
	}

	public int getWillrisecount() {
		return willrisecount;
	}

	public void setAttentioncount(int attentioncount) {
		this.attentioncount = attentioncount;
	}

	public void setCommentcount(int commentcount) {
		this.commentcount = commentcount;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCoverurl(String coverurl) {
		this.coverurl = coverurl;
	}

	public void setFiletype(int filetype) {
		this.filetype = filetype;
	}

	/**
	 * Does not clear imageList or resourceBeanList; lists already built keep the old urls.
	 */
	public void setFileurl(String fileurl) {
		this.fileurl = fileurl;
	}

	public void setHotcommentlist(List<CommunityFastNewsHotCommentVO> hotcommentlist) {
		this.hotcommentlist = hotcommentlist;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLabellist(List<CommunityFastNewsLabelVO> labellist) {
		this.labellist = labellist;
	}

	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	public void setPublishtime(String publishtime) {
		this.publishtime = publishtime;
	}

	public void setResourceBeanList(List<ResourceBean> resourceBeanList) {
		this.resourceBeanList = resourceBeanList;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setVideoheight(int videoheight) {
		this.videoheight = videoheight;
	}

	public void setVideowidth(int videowidth) {
		this.videowidth = videowidth;
	}

	public void setWilldropcount(int willdropcount) {
		this.willdropcount = willdropcount;
	}

	public void setWillrise(int willrise) {
		this.willrise = willrise;
	}

	public void setWillrisecount(int willrisecount) {
		this.willrisecount = willrisecount;
	}

	public CommunityFastNewsItemVO() { }

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes scalars in declaration order, then the three lists. imageList is left out because it
	 * can be rebuilt from fileurl.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.title);
		dest.writeString(this.content);
		dest.writeString(this.publisher);
		dest.writeString(this.publishtime);
		dest.writeString(this.fileurl);
		dest.writeString(this.coverurl);
		dest.writeInt(this.filetype);
		dest.writeInt(this.willrisecount);
		dest.writeInt(this.willdropcount);
		dest.writeInt(this.willrise);
		dest.writeInt(this.commentcount);
		dest.writeInt(this.attentioncount);
		dest.writeInt(this.videowidth);
		dest.writeInt(this.videoheight);
		// writeList records each element's class and pairs with readArrayList using ResourceBean's
		// class loader.
		dest.writeList(this.resourceBeanList);
		// Typed lists write no class names, so the reading side must use the element type's
		// CREATOR, as the constructor does.
		dest.writeTypedList(this.labellist);
		dest.writeTypedList(this.hotcommentlist);
	}

	public CommunityFastNewsItemVO(Parcel in) {
		this.id = in.readString();
		this.title = in.readString();
		this.content = in.readString();
		this.publisher = in.readString();
		this.publishtime = in.readString();
		this.fileurl = in.readString();
		this.coverurl = in.readString();
		this.filetype = in.readInt();
		this.willrisecount = in.readInt();
		this.willdropcount = in.readInt();
		this.willrise = in.readInt();
		this.commentcount = in.readInt();
		this.attentioncount = in.readInt();
		this.videowidth = in.readInt();
		this.videoheight = in.readInt();
		// readArrayList returns null for a list that was written as null.
		this.resourceBeanList = in.readArrayList(ResourceBean.class.getClassLoader());
		// A list written as null comes back null here, so labellist and hotcommentlist can still
		// be null after unparceling.
		this.labellist = in.createTypedArrayList(CommunityFastNewsLabelVO.CREATOR);
		this.hotcommentlist = in.createTypedArrayList(CommunityFastNewsHotCommentVO.CREATOR);
	}

	public static final Parcelable.Creator<CommunityFastNewsItemVO> CREATOR = new Parcelable.Creator<CommunityFastNewsItemVO>() {
		@Override
		public CommunityFastNewsItemVO createFromParcel(Parcel source) {
			return new CommunityFastNewsItemVO(source);
		}

		@Override
		public CommunityFastNewsItemVO[] newArray(int size) {
			return new CommunityFastNewsItemVO[size];
		}
	};
}
