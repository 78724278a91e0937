/*
 * Holds profile data: nickname, image, bgimage, the sex code and the signature. sex is a plain
 * int, so a value other than the two documented ones is stored as it is.
 */
package com.renraria.user.mvp.bean.user;

/**
 * 用户资料
 */
public class UserInfoBean {
    public String nickname;
    public String image;
    public String bgimage;
    /**
     * 1 male, 0 female.
     */
    public int sex;
    public String signature;

    public String getNickname() {
        return nickname;
    }

    public String getImage() {
        return image;
    }

    public String getBgimage() {
        return bgimage;
    }

    public int getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }
}
