package com.renraria.user.mvp.bean.login;

/**
 * One country or area of the login page's area-code list; code has no "+" (e.g. "86").
 */
public class SelectAreaBean {
    public String code;
    public String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
