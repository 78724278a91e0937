/*
 * Parcelable share entry holding an id, a title and an action code; its adapter uses the id as an
 * image resource and the title as the label. Each setter returns this, so an item can be built in
 * one chained expression. CREATOR lets Android rebuild the item when it is passed through a Bundle
 * or Intent.
 */
package app.share.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareItemV2 implements Parcelable {

  public int id;
  public String title;
  /**
   * The adapter does not display actionCode; it stays 0 when never set.
   */
  public int actionCode;

  public ShareItemV2() {
  }

  public ShareItemV2 setId(int id) {
    this.id = id;
    return this;
  }

  public ShareItemV2 setActionCode(int actionCode) {
    this.actionCode = actionCode;
    return this;
  }

  public int getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public int getActionCode() {
    return actionCode;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The reading constructor must keep the id-then-title-then-actionCode order.
    dest.writeInt(id);
    dest.writeString(title);
    dest.writeInt(actionCode);
  }

  public ShareItemV2(Parcel in) {
    id = in.readInt();
    title = in.readString();
    actionCode = in.readInt();
  }

  /**
   * Android looks up this field by name when unparceling.
   */
  public static final Creator<ShareItemV2> CREATOR = new Creator<ShareItemV2>() {
    @Override
    public ShareItemV2 createFromParcel(Parcel in) {
      return new ShareItemV2(in);
    }

    @Override
    public ShareItemV2[] newArray(int size) {
      return new ShareItemV2[size];
    }
  };

  public ShareItemV2 setTitle(String title) {
    this.title = title;
    return this;
  }
}
