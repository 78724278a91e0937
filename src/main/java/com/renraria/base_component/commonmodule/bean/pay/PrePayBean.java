package com.renraria.base_component.commonmodule.bean.pay;

/**
 * 预支付结果: the WeChat parameters, and the order string Alipay takes.
 */
public class PrePayBean extends PrepayEntity {
    public String orderinfo;
}
