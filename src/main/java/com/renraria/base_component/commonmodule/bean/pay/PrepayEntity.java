package com.renraria.base_component.commonmodule.bean.pay;

/**
 * WeChat pay parameters of a prepaid order.
 */
public class PrepayEntity {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String packagevalue;
    public String sign;
}
