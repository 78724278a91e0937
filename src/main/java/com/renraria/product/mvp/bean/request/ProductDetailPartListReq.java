/*
 * Paged request carrying a product id and an int type, with page and page size always passed up to
 * ListReq.
 */
package com.renraria.product.mvp.bean.request;

import com.renraria.base_component.mvp.bean.request.ListReq;

public class ProductDetailPartListReq extends ListReq {

    public String productid;
    public int type;

    public ProductDetailPartListReq(int page, int pageSize, String productid, int type) {
        super(page, pageSize);
        this.productid = productid;
        this.type = type;
    }

}
