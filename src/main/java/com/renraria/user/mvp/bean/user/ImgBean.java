/*
 * Holds two image addresses, background and avatar, each with a getter and a setter.
 */
package com.renraria.user.mvp.bean.user;

public class ImgBean {
    /**
     * 背景图片地址
     */
    public String bgimage;
    /**
     * 头像图片地址
     */
    public String image;

    public String getBgimage() {
        return bgimage;
    }

    public String getImage() {
        return image;
    }

    public void setBgimage(String bgimage) {
        this.bgimage = bgimage;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
