package com.renraria.base_component.commonmodule.bean.pay;

/**
 * 支付渠道
 */
public class PayChannelListBean {
    public int id;
    public String name;
    /**
     * 0 Alipay, 1 WeChat.
     */
    public int type;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
