/*
 * Parcelable holder for a payment result's code, type and message, so it can travel between
 * Android components in an Intent or Bundle. The parcel constructor reads the fields in the same
 * code, type, message order that writeToParcel writes them. Changing one order without the other
 * shifts the values into the wrong fields.
 */
package app.pay.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public class PayOrderInfo implements Parcelable {

  public int code;
  public int type;
  public String message;

  public PayOrderInfo() {
  }

  public PayOrderInfo(Parcel in) {
    code = in.readInt();
    type = in.readInt();
    message = in.readString();
  }

  /**
   * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
   */
  public static final Creator<PayOrderInfo> CREATOR = new Creator<PayOrderInfo>() {
    @Override
    public PayOrderInfo createFromParcel(Parcel in) {
      return new PayOrderInfo(in);
    }

    @Override
    public PayOrderInfo[] newArray(int size) {
      return new PayOrderInfo[size];
    }
  };

  public void setCode(int code) {
    this.code = code;
  }

  public void setType(int type) {
    this.type = type;
  }

  public int getCode() {
    return code;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(code);
    dest.writeInt(type);
    dest.writeString(message);
  }

  public void setMessage(String message) {
    this.message = message;
  }
}
