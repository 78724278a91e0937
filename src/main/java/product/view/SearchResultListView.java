/*
 * Drives a paged search result list: set the list, read its size, toggle the empty view by int
 * visibility, clear it, and mark no-more or re-enable load-more.
 */
package product.view;

import com.renraria.product.mvp.bean.SearchResultProductBean;

import app.mvp.base.BaseView;

import java.util.List;

public interface SearchResultListView extends BaseView {
    void setupSearchResultProductList(List<SearchResultProductBean> productBeanList);
    int getDataSize();
    void setupEmptyViewVisibility(int visibility);
    void clearData();
    void setNoMoreData();
    void setEnableLoadMoreData();
    void finishRefreshAndLoadMore();
}
