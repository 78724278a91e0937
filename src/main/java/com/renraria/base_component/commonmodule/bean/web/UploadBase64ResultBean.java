package com.renraria.base_component.commonmodule.bean.web;

/**
 * Upload token for a page's base64 poster: the image goes up under this token and is then
 * reachable at domain + key.
 */
public class UploadBase64ResultBean {
    public String token;
    public String domain;

    public String getToken() {
        return token;
    }

    public String getDomain() {
        return domain;
    }
}
