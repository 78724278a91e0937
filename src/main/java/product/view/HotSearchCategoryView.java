/*
 * Adds three callbacks to BaseView for showing product categories, the first hot search keyword
 * and a flag that switches the empty state.
 */
package product.view;

import com.renraria.product.mvp.bean.HotSearchKeywordBean;
import com.renraria.product.mvp.bean.ProductCategoryBean;

import app.mvp.base.BaseView;

import java.util.List;

public interface HotSearchCategoryView extends BaseView {
    void showNoData(boolean isNoData);

    void setupFirstHotSearch(HotSearchKeywordBean searchKeywordBean);

    void setData(List<ProductCategoryBean> productCategoryBeanList);
}
