/*
 * Generic page wrapper for list results: items plus page, size and total counters, with a
 * Parcelable form that carries only the three counters. getList reads list first and falls back to
 * data.
 */
package com.renraria.base_component.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommonListBean<T> implements Parcelable {

    public List<T> data;//用于解析返回对象

    public List<T> list;

    public int page;
    public int size;
    public int total;

    /**
     * Reads total, page and size in exactly the order writeToParcel writes them; the item lists
     * are not parceled, so an instance created here has both lists null.
     */
    public CommonListBean(Parcel in) {
        total = in.readInt();
        page = in.readInt();
        size = in.readInt();
    }

    public static final Creator<CommonListBean> CREATOR = new Creator<CommonListBean>() {
        @Override
        public CommonListBean createFromParcel(Parcel in) {
            return new CommonListBean(in);
        }

        @Override
        public CommonListBean[] newArray(int size) {
            return new CommonListBean[size];
        }
    };

    /**
     * With list null and data [a, b], this returns [a, b]; when both are null it returns null.
     */
    public List<T> getList() {
        if (list != null)
            return list;
        return data;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Setters return this, so page fields can be filled in one chained expression.
     */
    public CommonListBean<T> setList(List<T> list) {
        this.list = list;
        return this;
    }

    public CommonListBean<T> setPage(int page) {
        this.page = page;
        return this;
    }

    public CommonListBean<T> setSize(int size) {
        this.size = size;
        return this;
    }

    public CommonListBean<T> setTotal(int total) {
        this.total = total;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeInt(page);
        dest.writeInt(size);
    }
}
