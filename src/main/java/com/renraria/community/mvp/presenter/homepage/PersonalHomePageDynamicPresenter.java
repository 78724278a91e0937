/*
 * Loads a user's moments page by page into a list view. When the server reports page 1, existing
 * rows are cleared and the total is set. A non-empty list is then appended; an empty page after
 * existing rows marks no more data, and an empty page with nothing shown displays the empty state.
 * A null payload or a failure only stops the load-more indicator, and a failure also shows the
 * message as an error toast.
 */
package com.renraria.community.mvp.presenter.homepage;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.mvp.bean.PersonalMomentVO;
import com.renraria.community.mvp.bean.request.MineDynamicReq;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import app.community.view.profile.PersonalMomentListView;
import app.community.api.v0.MineDynamicApi;

public class PersonalHomePageDynamicPresenter extends BasePresenter<PersonalMomentListView, MineDynamicApi> {
    public void getData(MineDynamicReq req) {
        getModel().getMineDynamics(req, new PresenterObserver<PageListBean<PersonalMomentVO>>(this) {
            @Override
            public void onFailure(String message, int code) {
                getView().finishLoadMore();
                ToastUtils.showError(message);
            }

            @Override
            public void onSuccess(BaseBean<PageListBean<PersonalMomentVO>> data) {
                PageListBean<PersonalMomentVO> pageListBean = data.getData();
                if (pageListBean != null) {
                    if (pageListBean.getPage() == 1) {
                        getView().clearData();
                        // The total is set only on page 1, so later pages keep the count from the
                        // first page.
                        getView().setTotal(pageListBean.getTotal());
                    }
                    if (pageListBean.getList() != null && pageListBean.getList().size() > 0) {
                        getView().finishLoadMore();
                        getView().setData(pageListBean.getList());
                    } else if (getView().getDataSize() > 0) {
                        getView().finishLoadMoreWithNoMoreData();
                    } else {
                        getView().finishLoadMore();
                        getView().showNoData(true);
                    }
                } else {
                    // A null payload leaves the current rows and empty state as they are and only
                    // stops the indicator.
                    getView().finishLoadMore();
                }
            }
        });
    }
}
