/*
 * Describes one displayed item with its identifiers, image, name, article number, price, count,
 * out-of-print flag and kind, and can be written to and restored from a Parcel. ProductType gives
 * the values for type. Setters return this, so an item can be built in one chained expression.
 */
package com.renraria.base_component.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 展示品
 */
public class ShowCaseVO implements Parcelable {

    /* 展厅套装标识 */
    public String displayid;
    /* 套装标识 */
    public String productid;
    /* 套装图片 */
    public String image;
    /* 名字 */
    public String name;
    /* 编号 */
    public String artno;
    /* 是否绝版 */
    public boolean outofprint;
    /* 价格 */
    public double price;
    /* 数量 */
    public int num;
    /* 类型 1.套装 2.零件 3.人仔 */
    public int type;

    public ShowCaseVO() {}

    /**
     * Reads in the order writeToParcel writes: five strings, the flag byte, price, num, type. A
     * new field has to go at the same position in both methods, or every later value shifts.
     */
    public ShowCaseVO(Parcel in) {
        displayid = in.readString();
        productid = in.readString();
        image = in.readString();
        name = in.readString();
        artno = in.readString();
        // The boolean travels as one byte: true is written as 1, and any non-zero byte reads back
        // as true.
        outofprint = in.readByte() != 0;
        // price is a double, so a fractional amount such as 199.9 keeps its decimals through the
        // parcel.
        price = in.readDouble();
        num = in.readInt();
        type = in.readInt();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances; newArray only allocates
     * an empty array.
     */
    public static final Creator<ShowCaseVO> CREATOR = new Creator<ShowCaseVO>() {
        @Override
        public ShowCaseVO createFromParcel(Parcel in) {
            return new ShowCaseVO(in);
        }

        @Override
        public ShowCaseVO[] newArray(int size) {
            return new ShowCaseVO[size];
        }
    };

    public String getArtno() {
        return artno;
    }

    public String getDisplayid() {
        return displayid;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public double getPrice() {
        return price;
    }

    public String getProductid() {
        return productid;
    }

    public int getType() {
        return type;
    }

    public boolean isOutofprint() {
        return outofprint;
    }

    public ShowCaseVO setArtno(String artno) {
        this.artno = artno;
        return this;
    }

    public ShowCaseVO setDisplayid(String displayid) {
        this.displayid = displayid;
        return this;
    }

    public ShowCaseVO setImage(String image) {
        this.image = image;
        return this;
    }

    public ShowCaseVO setName(String name) {
        this.name = name;
        return this;
    }

    public ShowCaseVO setNum(int num) {
        this.num = num;
        return this;
    }

    public ShowCaseVO setOutofprint(boolean outofprint) {
        this.outofprint = outofprint;
        return this;
    }

    public ShowCaseVO setPrice(double price) {
        this.price = price;
        return this;
    }

    public ShowCaseVO setProductid(String productid) {
        this.productid = productid;
        return this;
    }

    public ShowCaseVO setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayid);
        dest.writeString(productid);
        dest.writeString(image);
        dest.writeString(name);
        dest.writeString(artno);
        dest.writeByte((byte) (outofprint ? 1 : 0));
        dest.writeDouble(price);
        dest.writeInt(num);
        dest.writeInt(type);
    }

    /**
     * Values for type: SUITS 1, PARTS 2, MINIFUGURES 3; the class stores any int without checking
     * it against these.
     */
    public interface ProductType {
        int SUITS = 1;
        int PARTS = 2;
        int MINIFUGURES = 3;
    }
}
