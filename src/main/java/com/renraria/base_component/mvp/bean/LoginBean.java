/*
 * Read-only holder for the token and user fields of a login reply. It has no setters or
 * constructor, so values come in only through the public fields.
 */
package com.renraria.base_component.mvp.bean;

/**
 * 登录结果：token 与当前用户
 */
public class LoginBean {

    public String token;
    public String uid;
    public String nickname;
    public String image;

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getImage() {
        return image;
    }
}
