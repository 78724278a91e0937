/*
 * Loads the user's wish list in pages and removes single products from it. Paging follows the page
 * in the request that was sent: page 1 replaces the list, later pages append, and an empty result
 * either clears the list or marks no more data. A failed list load only ends the loading states,
 * without a message.
 */
package com.renraria.product.mvp.presenter;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.bean.CommonListBean;
import com.renraria.base_component.mvp.bean.WishListBean;
import com.renraria.base_component.mvp.bean.request.ListReq;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.product.mvp.bean.request.DeleteWishProductReq;

import app.net.observer.PresenterObserver;
import product.view.WishListView;
import product.model.WishListModel;

import java.util.List;

public class WishListPresenter extends BasePresenter<WishListView, WishListModel> {
    public void getMyWishList(ListReq listReq) {
        getModel().loadWishList(listReq, new PresenterObserver<CommonListBean<WishListBean>>(this) {
            @Override
            public void onSuccess(BaseBean<CommonListBean<WishListBean>> baseBean) {
                if (baseBean != null && baseBean.getData() != null) {
                    List<WishListBean> list = baseBean.getData().getList();
                    // A null list counts as empty. Example: an empty page 1 ends refreshing and
                    // clears the wish list, while an empty page 3 keeps it and marks no more data.
                    if (list == null || list.size() == 0) {
                        if (listReq.getPage() == 1) {
                            getView().finishRefreshAndLoadMore();
                            getView().clearWishList();
                        } else {
                            getView().finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        getView().finishRefreshAndLoadMore();
                        if (listReq.getPage() == 1) {
                            getView().setWishList(list);
                        } else {
                            getView().addWishList(list);
                        }
                    }
                } else {
                    // A null body only ends refresh and load-more, leaving the list as it is.
                    getView().finishRefreshAndLoadMore();
                }
            }

            @Override
            public void onFailure(String errMsg, int errCode) {
                getView().finishRefreshAndLoadMore();
            }
        });
    }

    /**
     * The row at position is removed from the view only after the server confirms; a failure is
     * silent and leaves the row.
     */
    public void deleteWishProduct(int position, DeleteWishProductReq deleteWishProductReq) {
        getModel().deleteWishProduct(deleteWishProductReq, new PresenterObserver<Object>(this) {
            @Override
            public void onSuccess(BaseBean<Object> baseBean) {
                getView().notifyDeletedList(position);
            }

            @Override
            public void onFailure(String errMsg, int errCode) {

            }
        });
    }
}
