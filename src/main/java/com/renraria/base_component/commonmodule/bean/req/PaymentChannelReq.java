package com.renraria.base_component.commonmodule.bean.req;

public class PaymentChannelReq {
    public int scenetype;

    public PaymentChannelReq(int scenetype) {
        this.scenetype = scenetype;
    }
}
