/*
 * Loads a user's collected posts page by page into a list view and sends statement requests
 * through the same model. Paging works as follows: a server page number of 1 clears the rows and
 * sets the total, a non-empty list is appended, an empty page after existing rows ends load-more
 * with no more data, and an empty page with no rows shows the empty state. Failures stop the
 * load-more indicator and show the message as an error toast. A null payload only stops the
 * indicator.
 */
package com.renraria.community.mvp.presenter.homepage;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.mvp.bean.CollectPostBean;
import com.renraria.community.mvp.bean.request.CollectPostReq;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import app.community.view.profile.CollectPostListView;
import app.community.api.v0.CollectPostApi;

public class PersonalHomePageLikePresenter extends BasePresenter<CollectPostListView, CollectPostApi> {
    public void getData(CollectPostReq req) {
        getModel().getCollectPosts(req, new PresenterObserver<PageListBean<CollectPostBean>>(this) {
            @Override
            public void onFailure(String message, int code) {
                getView().finishLoadMore();
                ToastUtils.showError(message);
            }

            @Override
            public void onSuccess(BaseBean<PageListBean<CollectPostBean>> data) {
                PageListBean<CollectPostBean> pageListBean = data.getData();
                if (pageListBean != null) {
                    // The page comes from the response, so a reply to any request that reports
                    // page 1 replaces the rows shown.
                    if (pageListBean.getPage() == 1) {
                        getView().clearData();
                        // The total is only taken from the first page; later pages do not update
                        // it.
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
                    // Existing rows stay as they are here; only the indicator is stopped.
                    getView().finishLoadMore();
                }
            }
        });
    }

    public void attitudeAndCollect(StatementReq req) {
        CollectPostApi collectPostApi=getModel();
        collectPostApi.sendStatement(req, new PresenterObserver<StatementResultVO>(this) {
            @Override
            public void onFailure(String message, int code) {
            }

            @Override
            public void onSuccess(BaseBean<StatementResultVO> data) {
            }
        });
    }


}
