/*
 * Loads one product list in pages for an id and type, keeping the page number in the request
 * object the model hands out for that pair. A refresh resets that request to page 1, a load-more
 * advances it before the call, and a failure steps it back. On success the view is cleared for a
 * refresh and then either gets the new items or is told the list is empty or finished.
 */
package com.renraria.product.mvp.presenter;

import android.view.View;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.product.mvp.bean.SearchResultProductBean;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import product.view.ProductSearchListView;
import product.model.ProductDetailPartModel;

public class ProductSuitDetailPartPresenter extends BasePresenter<ProductSearchListView, ProductDetailPartModel> {

    public void productList(String id, boolean isRefresh, int type) {

        if (isRefresh) {
            getModel().getPartListRequest(id, type).setPage(1);
        } else {
            getModel().getPartListRequest(id, type).increasePageIndex();
        }

        // The page change above only reaches this call if getPartListRequest returns the same
        // request for the same id and type.
        getModel().loadPartList(getModel().getPartListRequest(id, type), new PresenterObserver<PageListBean<SearchResultProductBean>>(this) {

            @Override
            public void onSuccess(BaseBean<PageListBean<SearchResultProductBean>> baseBean) {

                if (isRefresh) {
                    getView().clearData();
                }

                PageListBean<SearchResultProductBean> pageListBean = baseBean.getData();

                if (pageListBean != null && pageListBean.getList() != null && pageListBean.getList().size() > 0) {

                    getView().setupEmptyViewVisibility(View.GONE);

                    getView().finishRefreshAndLoadMore();

                    getView().setEnableLoadMoreData();

                    getView().setupProductList(pageListBean.getList());


                } else {

                    // The empty view appears only after a refresh that found nothing; an empty
                    // load-more keeps the shown items and only marks no more data.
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
                // Example: with page 3 shown, load-more moves to 4; if that fails, the index goes
                // back to 3, so the next load-more asks for page 4 again. The empty view shows
                // only when no items remain.
                getModel().getPartListRequest(id, type).decreasePageIndex();
                getView().finishRefreshAndLoadMore();
                getView().setupEmptyViewVisibility(getView().getDataSize() == 0 ? View.VISIBLE : View.GONE);
                ToastUtils.show(errorMsg);
            }
        });

    }
}
