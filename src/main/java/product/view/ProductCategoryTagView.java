/*
 * Lets a category tag page receive its item list and a flag that turns the empty state on or off.
 */
package product.view;

import com.renraria.product.mvp.bean.ProductCategoryTagPageItemBean;

import app.mvp.base.BaseView;

import java.util.List;

public interface ProductCategoryTagView extends BaseView {
    void showNoData(boolean isNoData);
    void setData(List<ProductCategoryTagPageItemBean> data);
}
