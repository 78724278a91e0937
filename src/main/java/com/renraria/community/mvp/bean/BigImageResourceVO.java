/*
 * Serializable pair of an image-tab key and a ResourceBean. The fixed serialVersionUID keeps older
 * serialized forms readable while the fields stay compatible. A non-null resourceBean must itself
 * be Serializable, or writing the object fails.
 */
package com.renraria.community.mvp.bean;

import java.io.Serializable;

public class BigImageResourceVO implements Serializable {
    public static final long serialVersionUID = -9110143519752535355L;
    public String key;// 图片页签的key
    public ResourceBean resourceBean;// 图片内存缓存

    public String getKey() {
        return key;
    }

    public ResourceBean getResourceBean() {
        return resourceBean;
    }

    public BigImageResourceVO setKey(String key) {
        this.key = key;
        return this;
    }

    public BigImageResourceVO setResourceBean(ResourceBean resourceBean) {
        this.resourceBean = resourceBean;
        return this;
    }
}
