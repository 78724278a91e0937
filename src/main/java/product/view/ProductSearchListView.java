/*
 * Backs a paged product list. getDataSize reads back how many items the screen holds, and the
 * other methods clear the list, show the empty view, or toggle no-more and load-more.
 */
package product.view;

import com.renraria.product.mvp.bean.SearchResultProductBean;

import app.mvp.base.BaseView;

import java.util.List;

public interface ProductSearchListView extends BaseView {
    void setupProductList(List<SearchResultProductBean> productBeanList);
    int getDataSize();
    void setupEmptyViewVisibility(int visibility);
    void clearData();
    void setNoMoreData();
    void setEnableLoadMoreData();
    void finishRefreshAndLoadMore();
}
