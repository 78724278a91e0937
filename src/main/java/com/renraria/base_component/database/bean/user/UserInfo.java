/*
 * Stores the signed-in user's token, uid, nickname and image as one greenDAO entity. The full
 * constructor fills every column at once, and the empty one is paired with the setters.
 */
package com.renraria.base_component.database.bean.user;

import org.greenrobot.greendao.annotation.Entity;

/**
 * 当前登录用户（本地只保存一条）
 */
@Entity
public class UserInfo {

    private String token;
    private String uid;
    private String nickname;
    private String image;

    /**
     * Arguments go in the same order as the fields: token, uid, nickname, then image.
     */
    public UserInfo(String token, String uid, String nickname, String image) {
        this.token = token;
        this.uid = uid;
        this.nickname = nickname;
        this.image = image;
    }

    public UserInfo() {
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
