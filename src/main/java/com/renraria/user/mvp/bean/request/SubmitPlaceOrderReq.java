/*
 * Holds an activity id and an address id, each with a getter and a setter; the fields match those
 * of PlaceOrderDetailReq exactly.
 */
package com.renraria.user.mvp.bean.request;

public class SubmitPlaceOrderReq {
    /**
     * 活动ID
     */
    public String activityid;
    /**
     * 地址ID
     */
    public String addressid;

    public String getActivityid() {
        return activityid;
    }

    public void setActivityid(String activityid) {
        this.activityid = activityid;
    }

    public String getAddressid() {
        return addressid;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }
}
