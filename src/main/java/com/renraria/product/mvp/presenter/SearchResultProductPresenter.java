/*
 * Loads product search results in pages for a keyword and a sort field and type. Refresh sets the
 * model's request for these arguments to page 1, load-more advances it, and failure steps it back.
 * Results either extend the view's list or mark the list as empty or finished.
 */
package com.renraria.product.mvp.presenter;

import android.view.View;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.product.mvp.bean.SearchResultProductBean;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import product.view.SearchResultListView;
import product.model.SearchResultModel;

public class SearchResultProductPresenter extends BasePresenter<SearchResultListView, SearchResultModel> {

    public void searchResultProductList(String keyword, String sortField, String sortType, boolean isRefresh) {

        if (isRefresh) {
            getModel().getSearchRequest(keyword, sortField, sortType).setPage(1);
        } else {
            getModel().getSearchRequest(keyword, sortField, sortType).increasePageIndex();
        }

        // The request is fetched again rather than kept, so the paging above reaches the load only
        // if the model returns the same request for the same three arguments.
        getModel().loadSearchResult(getModel().getSearchRequest(keyword, sortField, sortType), new PresenterObserver<PageListBean<SearchResultProductBean>>(this) {

            @Override
            public void onSuccess(BaseBean<PageListBean<SearchResultProductBean>> baseBean) {

                // Old results are cleared only once the refresh response arrives, so they stay on
                // screen while the request runs.
                if (isRefresh) {
                    getView().clearData();
                }

                PageListBean<SearchResultProductBean> productBeanPageListBean = baseBean.getData();

                if (productBeanPageListBean != null && productBeanPageListBean.getList() != null && productBeanPageListBean.getList().size() > 0) {

                    getView().setupEmptyViewVisibility(View.GONE);

                    getView().finishRefreshAndLoadMore();

                    getView().setEnableLoadMoreData();

                    getView().setupSearchResultProductList(productBeanPageListBean.getList());


                } else {

                    // Example: a refresh with no hits clears the list, shows the empty view and
                    // ends the spinners; a load-more with no hits keeps the shown items and calls
                    // setNoMoreData.
                    getView().setupEmptyViewVisibility(isRefresh ? View.VISIBLE : View.GONE);

                    if (getView().getDataSize() == 0) {
                        getView().finishRefreshAndLoadMore();
                    } else {
                        getView().setNoMoreData();
                    }

                }
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                // Unlike the part list, a failure here leaves the empty view as it is.
                getModel().getSearchRequest(keyword, sortField, sortType).decreasePageIndex();
                getView().finishRefreshAndLoadMore();
                ToastUtils.show(errorMsg);
            }
        });
    }
}
