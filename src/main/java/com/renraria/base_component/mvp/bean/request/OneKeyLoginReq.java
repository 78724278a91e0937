/*
 * Serializable request carrying one login token, whose setter returns the object so calls can
 * chain.
 */
package com.renraria.base_component.mvp.bean.request;

import java.io.Serializable;

public class OneKeyLoginReq implements Serializable{

    public String logintoken;

    public String getLogintoken() {
        return logintoken;
    }

    public OneKeyLoginReq setLogintoken(String logintoken) {
        this.logintoken = logintoken;
        return this;
    }
}
