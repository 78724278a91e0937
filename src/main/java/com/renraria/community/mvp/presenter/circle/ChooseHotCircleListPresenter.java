/*
 * Fetches a page of hot circles for the choose-circle list and updates the view through its clear,
 * append and finish callbacks. The observer is built first and then handed to the model's
 * queryAllHotCircles, so every view update happens inside onSuccess or onFailure.
 */
package com.renraria.community.mvp.presenter.circle;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.mvp.bean.AllHotCircleListBean;
import com.renraria.community.mvp.bean.request.AllHotCircleListReq;

import app.core.base.util.toast.ToastUtils;
import app.net.observer.PresenterObserver;
import app.community.view.circle.HotCircleListView;
import app.community.api.extra.AllHotCircleApi;

import java.util.List;

public class ChooseHotCircleListPresenter extends BasePresenter<HotCircleListView, AllHotCircleApi> {

    public void getListData(AllHotCircleListReq req) {
        PresenterObserver<List<AllHotCircleListBean>> observer = new PresenterObserver<List<AllHotCircleListBean>>(this) {
            @Override
            public void onSuccess(BaseBean<List<AllHotCircleListBean>> listBaseBean) {
                List<AllHotCircleListBean> circleListBeans = listBaseBean.getData();
                if (circleListBeans != null) {
                    // The list is cleared on page 1 before the size is inspected, so for a first
                    // page getDataSize() below reflects only this response. An empty page 1
                    // therefore shows the no-data view, while an empty page 2 after 20 loaded rows
                    // only ends load-more.
                    if (req.getPage() == 1){
                        getView().clearData();
                    }
                    if (circleListBeans.size() > 0){
                        getView().finishRefreshAndLoadMore();
                        getView().setPageListData(circleListBeans);
                    }else {
                        if (getView().getDataSize() > 0){
                            getView().finishLoadMoreWithNoMoreData();
                        }else {
                            getView().finishRefreshAndLoadMore();
                            getView().showNoData(true);
                        }
                    }
                }else {
                    getView().finishRefreshAndLoadMore();
                    getView().showNoData(true);
                }
            }

            @Override
            public void onFailure(String errorMessage, int errorCode) {
                // A failure stops the refresh and load-more indicators and toasts the message. It
                // leaves the existing rows and the no-data state unchanged.
                getView().finishRefreshAndLoadMore();
                ToastUtils.show(errorMessage);
            }
        };
        getModel().queryAllHotCircles(req, observer);
    }
}
