/*
 * Paged request for one product's component list, adding a product id and an int type to the
 * paging fields from ListReq. The two constructors differ only in whether page and page size are
 * passed on to the ListReq constructor.
 */
package com.renraria.product.mvp.bean.request;

import com.renraria.base_component.mvp.bean.request.ListReq;

public class ProductComponentListReq extends ListReq {

    public String productid;
    public int type;

    /**
     * Does not call super with paging values, so page and page size are whatever the ListReq
     * no-argument constructor sets.
     */
    public ProductComponentListReq(String productid, int type) {
        this.productid = productid;
        this.type = type;
    }

    public ProductComponentListReq(int page, int pageSize, String productid, int type) {
        super(page, pageSize);
        this.productid = productid;
        this.type = type;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
