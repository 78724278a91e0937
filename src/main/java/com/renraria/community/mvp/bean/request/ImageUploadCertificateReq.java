/*
 * Request carrying a module string; the no-argument constructor leaves it null until the chaining
 * setModule is called.
 */
package com.renraria.community.mvp.bean.request;

public class ImageUploadCertificateReq {
    public String module;

    public String getModule() {
        return module;
    }

    public ImageUploadCertificateReq setModule(String module) {
        this.module = module;
        return this;
    }

    public ImageUploadCertificateReq() {
    }

    public ImageUploadCertificateReq(String module) {
        this.module = module;
    }
}
