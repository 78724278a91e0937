/*
 * Covers a smaller detail page that only shows the product, closes loading and reports the
 * wish-add result.
 */
package product.view;

import com.renraria.product.mvp.bean.AddWishResultBean;
import com.renraria.product.mvp.bean.ProductDetailBean;

import app.mvp.base.BaseView;

public interface ProductDetailWishView extends BaseView {
    void setDetailData(ProductDetailBean bean);
    void closeLoading();
    void showWishResult(AddWishResultBean bean);
}
