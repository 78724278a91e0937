/*
 * Holds the profile fields a user can change (background image, avatar, nickname, sex and
 * signature) as public fields with plain getters and setters. The presenters pass the whole object
 * to the model's edit call.
 */
package com.renraria.user.mvp.bean.request;

public class EditInformationReq
{

    /**
     * 用户背景图片
     */
    public String bgimage;
    /**
     * 用户头像
     */
    public String image;
    /**
     * 用户昵称
     */
    public String nickname;
    /**
     * 性别
     */
    public Integer sex;
    /**
     * 用户个性签名
     */
    public String signature;

    public String getBgimage() {
        return bgimage;
    }

    public String getImage() {
        return image;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Sex is a boxed Integer, so it starts as null and can stay null, unlike the int fields in the
     * other request beans.
     */
    public Integer getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setBgimage(String bgimage) {
        this.bgimage = bgimage;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
