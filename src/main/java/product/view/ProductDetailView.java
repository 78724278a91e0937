/*
 * Feeds a product detail page its detail bean and two product lists for components and suits,
 * closes the loading indicator, and reports the wish-add result.
 */
package product.view;

import com.renraria.product.mvp.bean.AddWishResultBean;
import com.renraria.product.mvp.bean.ProductDetailBean;
import com.renraria.product.mvp.bean.SearchResultProductBean;

import app.mvp.base.BaseView;

import java.util.List;

public interface ProductDetailView extends BaseView {
    void setDetailData(ProductDetailBean bean);
    void setComponentData(List<SearchResultProductBean> beans);
    void setSuitData(List<SearchResultProductBean> beans);
    void closeLoading();
    void showWishResult(AddWishResultBean bean);
}
