/*
 * Carries one boolean set in the constructor and read through isShouldUpdate; the field is public
 * and there is no setter.
 */
package com.renraria.community.mvp.bean;

import java.io.Serializable;

/**
 * 更新首页圈子页圈子数量
 */
public class UpdateCircleNumVO implements Serializable {
    public boolean isShouldUpdate;

    public UpdateCircleNumVO(boolean isShouldUpdate) {
        this.isShouldUpdate = isShouldUpdate;
    }

    public boolean isShouldUpdate() {
        return isShouldUpdate;
    }

}
