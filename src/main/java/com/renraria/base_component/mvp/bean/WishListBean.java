/*
 * Holds one wish-list entry with its wish id, product id, image, name, article number and two
 * integer kinds, itemtype and type. Unlike the show-case beans, it does not implement Parcelable.
 */
package com.renraria.base_component.mvp.bean;

/**
 * @param[wishid] 愿望清单标识
 * @param[productid] 产品标识
 * @param[image] 图片连接
 * @param[name] 名字
 * @param[artno] 货号
 * @param[itemtype] 产品类型
 * @param[type] 类型
 */
public class WishListBean {

    /**
     * wishid identifies the wish-list entry itself, while productid identifies the product the
     * entry refers to.
     */
    public String wishid;
    public String productid;
    public String image;
    public String name;
    public String artno;
    public int itemtype;
    public int type;

    public String getArtno() {
        return artno;
    }

    public String getImage() {
        return image;
    }

    public int getItemtype() {
        return itemtype;
    }

    public String getName() {
        return name;
    }

    public String getProductid() {
        return productid;
    }

    public int getType() {
        return type;
    }

    public String getWishid() {
        return wishid;
    }

    /**
     * Each setter returns this, so an entry can be filled in one chained expression such as new
     * WishListBean().setWishid(id).setName(name).
     */
    public WishListBean setArtno(String artno) {
        this.artno = artno;
        return this;
    }

    public WishListBean setImage(String image) {
        this.image = image;
        return this;
    }

    public WishListBean setItemtype(int itemtype) {
        this.itemtype = itemtype;
        return this;
    }

    public WishListBean setName(String name) {
        this.name = name;
        return this;
    }

    public WishListBean setProductid(String productid) {
        this.productid = productid;
        return this;
    }

    public WishListBean setType(int type) {
        this.type = type;
        return this;
    }

    public WishListBean setWishid(String wishid) {
        this.wishid = wishid;
        return this;
    }
}
