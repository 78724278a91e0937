/*
 * Runs the user's showcase screen: its summary info, a paged list of showcase entries and the
 * removal of one entry. The list logic picks replace, append, empty view or no-more-data from the
 * page in the request that was sent. Deletion updates the view only after the server confirms it.
 * Failures of the info and delete calls are silent.
 */
package com.renraria.product.mvp.presenter;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.bean.CommonListBean;
import com.renraria.base_component.mvp.bean.ShowCaseInfoBean;
import com.renraria.base_component.mvp.bean.ShowCaseVO;
import com.renraria.base_component.mvp.bean.request.ListReq;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.product.mvp.bean.request.DeleteShowCaseProductReq;

import app.core.base.util.toast.ToastUtils;
import app.net.observer.PresenterObserver;
import product.view.ShowCaseListView;
import product.model.ShowCaseListModel;

import java.util.List;

public class ShowCasePresenter extends BasePresenter<ShowCaseListView, ShowCaseListModel> {

    public void getMyShowCaseInfo() {
        getModel().loadShowCaseInfo(new PresenterObserver<ShowCaseInfoBean>(this) {

            @Override
            public void onSuccess(BaseBean<ShowCaseInfoBean> baseBean) {
                // The info is passed on even when it is null itself, and a null response also
                // gives the view null.
                if (baseBean != null) {
                    ShowCaseInfoBean showCaseInfoBean = baseBean.getData();
                    getView().setShowCaseInfo(showCaseInfoBean);
                } else {
                    getView().setShowCaseInfo(null);
                }
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {

            }
        });
    }

    /**
     * Example: page 1 with no entries ends refreshing and shows the empty view, and page 2 with
     * none marks no more data. Any non-empty page ends the spinners and then replaces the list on
     * page 1 or appends on later pages.
     */
    public void getShowCaseList(ListReq listReq) {
        getModel().loadShowCaseList(listReq, new PresenterObserver<CommonListBean<ShowCaseVO>>(this) {

            @Override
            public void onSuccess(BaseBean<CommonListBean<ShowCaseVO>> baseBean) {
                if (baseBean != null && baseBean.getData() != null) {
                    List<ShowCaseVO> list = baseBean.getData().getList();
                    if (list != null) {
                        // An empty page 1 does not clear the list; only showEmptyView is called.
                        if (list.size() == 0) {
                            if (listReq.getPage() == 1) {
                                getView().finishRefreshAndLoadMore();
                                getView().showEmptyView();
                            } else {
                                getView().finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            getView().finishRefreshAndLoadMore();
                            if (listReq.getPage() == 1) {
                                getView().setShowCaseList(list);
                            } else {
                                getView().addShowCaseList(list);
                            }
                        }
                    } else {
                        // A null list, like a null body below, only ends refresh and load-more.
                        getView().finishRefreshAndLoadMore();
                    }
                } else {
                    getView().finishRefreshAndLoadMore();
                }
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                getView().finishRefreshAndLoadMore();
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * position is the row to drop; the view is told only on success, so on failure the row stays
     * in the list.
     */
    public void deleteShowCaseProduct(int position, DeleteShowCaseProductReq deleteShowCaseProductReq) {
        getModel().deleteShowCaseProduct(deleteShowCaseProductReq, new PresenterObserver<Object>(this) {
            @Override
            public void onSuccess(BaseBean<Object> baseBean) {
                getView().notifyDeletedList(position);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {

            }
        });
    }

}
