/*
 * Mutable pair of a float scale and a boolean flag; the constructor sets only scale, so toogle
 * starts false until setToogle is called.
 */
package com.renraria.community.mvp.bean.news;

public class ImageScaleInfo {
    public boolean toogle;
    public float scale;

    public ImageScaleInfo(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    public boolean isToogle() {
        return toogle;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setToogle(boolean toogle) {
        this.toogle = toogle;
    }
}
