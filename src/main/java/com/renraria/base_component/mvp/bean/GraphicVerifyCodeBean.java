/*
 * Holds a graphic verification code: the image data in captcha and the uid that identifies that
 * image, with plain getters and setters.
 */
package com.renraria.base_component.mvp.bean;

/**
 * 类描述: 图形验证码
 *     1:uid  与图片对应的标识
 *     2:captcha 图片数据
 */
public class GraphicVerifyCodeBean {

    public String uid;
    public String captcha;

    public String getCaptcha() {
        return captcha;
    }

    public String getUid() {
        return uid;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
