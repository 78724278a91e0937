/*
 * Carries what one product list entry shows: id, name, image, article number, brand logo and the
 * numeric type code from the class comment. The fields are public, and each getter returns its
 * field unchanged.
 */
package com.renraria.product.mvp.bean;

/**
 * 商品列表项：type 1 套装，2 零件，3 人仔
 */
public class SearchResultProductBean {

    public String productid;
    public String productname;
    public String image;
    public String artno;
    public String brandlogo;
    public int type;

    public String getProductid() {
        return productid;
    }

    public String getProductname() {
        return productname;
    }

    public String getImage() {
        return image;
    }

    public String getArtno() {
        return artno;
    }

    public String getBrandlogo() {
        return brandlogo;
    }

    public int getType() {
        return type;
    }
}
