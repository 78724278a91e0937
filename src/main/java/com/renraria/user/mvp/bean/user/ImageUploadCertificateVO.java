package com.renraria.user.mvp.bean.user;

/**
 * Upload token for the image storage; the uploaded file's URL is domain + key.
 */
public class ImageUploadCertificateVO {
    public String token;
    public String domain;

    public String getToken() {
        return token;
    }

    public String getDomain() {
        return domain;
    }
}
