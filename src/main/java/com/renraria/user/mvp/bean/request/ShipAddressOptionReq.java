/*
 * Names an address by id and carries two flags, isdefault and isdel. Both flags are boxed Integers
 * that start as null, so either one can stay unset while the other is given.
 */
package com.renraria.user.mvp.bean.request;

public class ShipAddressOptionReq {
    /**
     * 地址ID
     */
    public String addressid;
    /**
     * 是否默认地址
     */
    public Integer isdefault;
    /**
     * 是否删除
     */
    public Integer isdel;
    public String getAddressid() {
        return addressid;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public Integer getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(Integer isdefault) {
        this.isdefault = isdefault;
    }

    public Integer getIsdel() {
        return isdel;
    }

    public void setIsdel(Integer isdel) {
        this.isdel = isdel;
    }
}
