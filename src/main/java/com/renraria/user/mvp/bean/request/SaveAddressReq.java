/*
 * Holds a shipping address with the street part and the province-city-district part kept apart,
 * plus the receiver's name, the mobile number and an address id. Every field has a getter and a
 * setter.
 */
package com.renraria.user.mvp.bean.request;

public class SaveAddressReq   {

  /**
   * 地址信息（不包括省市区）
   */
  public String address;
  /**
   * 地址ID
   */
  public String addressid;
  /**
   * 地址信息（省市区）
   */
  public String area;
  /**
   * 收货人手机号
   */
  public String mobile;
  /**
   * 收货人姓名
   */
  public String receiver;

  public String getAddress() {
    return address;
  }

  /**
   * Nothing here requires addressid; a caller may leave it null.
   */
  public String getAddressid() {
    return addressid;
  }

  public String getArea() {
    return area;
  }

  public String getMobile() {
    return mobile;
  }

  public String getReceiver() {
    return receiver;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setAddressid(String addressid) {
    this.addressid = addressid;
  }

  public void setArea(String area) {
    this.area = area;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setReceiver(String receiver) {
    this.receiver = receiver;
  }
}
