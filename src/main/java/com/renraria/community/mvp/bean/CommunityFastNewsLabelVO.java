/*
 * Label record attached to a news-flash item, holding an id, image url, name, two double values
 * and an item type, with plain getters and setters. It is parceled field by field.
 * CommunityFastNewsItemVO rebuilds lists of these through this class's CREATOR.
 */
package com.renraria.community.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 快讯的标签内容
 */
public class CommunityFastNewsLabelVO implements Parcelable {

	public String id;
	public String imageurl;
	public String name;
	public double price;
	public double pricerate;
	public int itemtype;

	public String getId() {
		return id;
	}

	public String getImageurl() {
		return imageurl;
	}

	public int getItemtype() {
		return itemtype;
	}

	public String getName() {
		return name;
	}

	public double getPrice() {
		return price;
	}

	public double getPricerate() {
		return pricerate;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}

	public void setItemtype(int itemtype) {
		this.itemtype = itemtype;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setPricerate(double pricerate) {
		this.pricerate = pricerate;
	}

	public CommunityFastNewsLabelVO() { }

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Order here is id, imageurl, name, price, pricerate, itemtype. The doubles and the int have
	 * fixed widths, so a mismatch in order shifts every later read.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.imageurl);
		dest.writeString(this.name);
		dest.writeDouble(this.price);
		dest.writeDouble(this.pricerate);
		dest.writeInt(this.itemtype);
	}

	/**
	 * Mirrors writeToParcel exactly; a change to one method must be made in the other.
	 */
	public CommunityFastNewsLabelVO(Parcel in) {
		this.id = in.readString();
		this.imageurl = in.readString();
		this.name = in.readString();
		this.price = in.readDouble();
		this.pricerate = in.readDouble();
		this.itemtype = in.readInt();
	}

	/**
	 * Passed to createTypedArrayList by the item class, so renaming or removing it breaks how item
	 * labels are unparceled.
	 */
	public static final Parcelable.Creator<CommunityFastNewsLabelVO> CREATOR = new Parcelable.Creator<CommunityFastNewsLabelVO>() {
		@Override
		public CommunityFastNewsLabelVO createFromParcel(Parcel source) {
			return new CommunityFastNewsLabelVO(source);
		}

		@Override
		public CommunityFastNewsLabelVO[] newArray(int size) {
			return new CommunityFastNewsLabelVO[size];
		}
	};
}
