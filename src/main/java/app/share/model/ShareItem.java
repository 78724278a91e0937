/*
 * Parcelable share entry that pairs an id with a display name; the adapter uses the id as an image
 * resource. Each setter returns this, so an item can be built in one chained expression. The
 * parcel constructor reads id and then name, the same order writeToParcel writes them.
 */
package app.share.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareItem implements Parcelable {

    public int id;
    public String name;

    public ShareItem() {

    }

    /**
     * Example: new ShareItem().setId(icon).setName(label) builds and fills an item in one
     * expression.
     */
    public ShareItem setId(int id) {
        this.id = id;
        return this;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    public ShareItem(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    /**
     * Android looks up CREATOR by name to rebuild items, for example from a Bundle.
     */
    public static final Creator<ShareItem> CREATOR = new Creator<ShareItem>() {
        @Override
        public ShareItem createFromParcel(Parcel source) {
            return new ShareItem(source);
        }

        @Override
        public ShareItem[] newArray(int size) {
            return new ShareItem[size];
        }
    };

    public ShareItem setName(String name) {
        this.name = name;
        return this;
    }
}
