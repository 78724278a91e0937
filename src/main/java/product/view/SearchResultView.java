/*
 * Supplies search results, reads their count, flags the empty state, clears, and ends load-more
 * with or without the no-more-data state.
 */
package product.view;

import com.renraria.product.mvp.bean.SearchResultProductBean;

import app.mvp.base.BaseView;

import java.util.List;

public interface SearchResultView extends BaseView {
    void setData(List<SearchResultProductBean> productBeanList);
    int getDataSize();
    void showNoData(boolean isNoData);
    void clearData();
    void finishRefreshAndLoadMore();
    void finishLoadMoreWithNoMoreData();
}
