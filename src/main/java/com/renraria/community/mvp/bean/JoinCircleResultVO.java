/*
 * Wraps one boolean. Its getter is named isIsjoin, so bean-style tools name the property isjoin.
 */
package com.renraria.community.mvp.bean;

import java.io.Serializable;

public class JoinCircleResultVO implements Serializable {
    public boolean isjoin;

    public boolean isIsjoin() {
        return isjoin;
    }

    public void setIsjoin(boolean isjoin) {
        this.isjoin = isjoin;
    }
}
