/*
 * Drives a paged list screen: each response either replaces the list (page 1) or extends it, and
 * then ends the refresh and load-more state. The view keeps the rows, and getDataSize tells this
 * presenter whether anything is already shown. Failure ends refresh and shows a toast without
 * touching the rows.
 */
package com.renraria.product.mvp.presenter;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.product.mvp.bean.SearchResultProductBean;
import com.renraria.product.mvp.bean.request.ProductComponentListReq;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import product.model.ProductComponentModel;
import product.view.SearchResultView;

public class ProductComponentListPresenter extends BasePresenter<SearchResultView, ProductComponentModel> {

    public void getData(ProductComponentListReq req) {
        getModel().loadComponentList(req, new PresenterObserver<PageListBean<SearchResultProductBean>>(this) {
            @Override
            public void onFailure(String message, int code) {
                getView().finishRefreshAndLoadMore();
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(BaseBean<PageListBean<SearchResultProductBean>> resp) {
                PageListBean<SearchResultProductBean> data = resp.getData();
                if (data != null) {
                    // The page number comes from the response, not the request. On page 1 the view
                    // is cleared before any new rows are added, so a refresh replaces the list
                    // instead of adding to it.
                    if (data.getPage() == 1) {
                        getView().clearData();
                    }
                    if (data.getList() != null && data.getList().size() > 0) {
                        getView().finishRefreshAndLoadMore();
                        getView().setData(data.getList());
                    } else {
                        // An empty page with rows already shown, for example page 3 after 40 rows,
                        // ends loading with no more data. With no rows it ends refresh and shows
                        // the no-data state. The check runs after any page-1 clear.
                        if (getView().getDataSize() > 0) {
                            getView().finishLoadMoreWithNoMoreData();
                        } else {
                            getView().finishRefreshAndLoadMore();
                            getView().showNoData(true);
                        }
                    }
                } else {
                    // Null data only ends refresh and load-more, keeping the current rows and the
                    // no-data state as they were.
                    getView().finishRefreshAndLoadMore();
                }
            }
        });
    }


}
