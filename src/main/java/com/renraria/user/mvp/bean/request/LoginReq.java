/*
 * Holds the login fields: area code, mobile number, a resource int and the SMS verification code,
 * each with a getter and a setter.
 */
package com.renraria.user.mvp.bean.request;

public class LoginReq {
    /**
     * 区号
     */
    public String areacode;

    public String mobile;

    /**
     * Resource is a primitive int and stays 0 if setResource is never called.
     */
    public int resource;

    /**
     * 短信的验证码
     */
    public String verifycode;

    public String getAreacode() {
        return areacode;
    }

    public String getMobile() {
        return mobile;
    }

    public int getResource() {
        return resource;
    }

    public String getVerifycode() {
        return verifycode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public void setVerifycode(String verifycode) {
        this.verifycode = verifycode;
    }
}
