/*
 * Holds the fields for asking for a verification code: area code, mobile number, a usage-scene
 * number, and the code and uuid returned by the human-verification step. Each field has a getter
 * and a setter.
 */
package com.renraria.user.mvp.bean.request;

public class GetVerifyCodeReq {
    /**
     * 区号
     */
    public String areacode;
    /**
     * 人机验证返回的code
     */
    public String code;
    /**
     * 手机号
     */
    public String mobile;
    /**
     * 使用场景
     */
    public int resource;
    /**
     * 人机验证之后返回的uuid
     */
    public String uuid;

    public String getAreacode() {
        return areacode;
    }

    public String getCode() {
        return code;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Resource is a primitive int, so an unset value reads as 0 rather than null.
     */
    public int getResource() {
        return resource;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
