package com.renraria.base_component.commonmodule.bean.req;

public class PrePayReq {
    public String orderno;
    /**
     * Channel type: 0 Alipay, 1 WeChat.
     */
    public int paytype;
    public int scenetype;

    public PrePayReq(String orderno, int paytype, int scenetype) {
        this.orderno = orderno;
        this.paytype = paytype;
        this.scenetype = scenetype;
    }
}
