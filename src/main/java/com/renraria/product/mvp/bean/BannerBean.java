/*
 * Plain data for one mall banner: image, link and a numeric type, exposed through getters.
 */
package com.renraria.product.mvp.bean;

/**
 * 商城轮播图：type 1 以网页打开 link
 */
public class BannerBean {

    public String pic;
    public String link;
    public int type;

    public String getPic() {
        return pic;
    }

    public String getLink() {
        return link;
    }

    public int getType() {
        return type;
    }
}
