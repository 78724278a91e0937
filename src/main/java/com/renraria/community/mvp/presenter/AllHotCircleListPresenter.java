/*
 * Loads the paged list of hot circles into a list view and lets the user join one from it.
 * getListData merges each page into the view: page 1 replaces what is shown, later pages append,
 * and an empty page either ends paging or shows the empty state. joinCircle posts a join request
 * and reports the server's joined flag back to the row it came from.
 */
package com.renraria.community.mvp.presenter;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.bean.CommonListBean;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.mvp.bean.AllHotCircleListBean;
import com.renraria.community.mvp.bean.JoinCircleResultVO;
import com.renraria.community.mvp.bean.request.AllHotCircleListReq;
import com.renraria.community.mvp.bean.request.JoinCircleReq;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import app.community.HotCircleListView;
import app.community.api.CirclePresenter;

/**
 * 全部圈子列表;
 */
public class AllHotCircleListPresenter extends BasePresenter<HotCircleListView, CirclePresenter> {

    public void getListData(AllHotCircleListReq req) {
        getModel().requestHotCircles(req, new PresenterObserver<CommonListBean<AllHotCircleListBean>>(this) {
            @Override
            public void onSuccess(BaseBean<CommonListBean<AllHotCircleListBean>> response) {
                CommonListBean<AllHotCircleListBean> commonListBean = response.getData();
                if (response.getData() != null) {
                    // Page 1 means a fresh load, so old rows are cleared before the new ones are
                    // added; a refresh therefore replaces rather than duplicates the list.
                    if (commonListBean.getPage() == 1) {
                        getView().clearData();
                    }
                    if (commonListBean.getList() != null && commonListBean.getList().size() > 0) {
                        getView().finishRefreshAndLoadMore();
                        getView().setPageListData(commonListBean.getList());
                    } else {
                        // An empty page is read two ways: if rows are already shown (say 20 from
                        // pages 1 and 2, then page 3 is empty), paging stops with no-more-data; if
                        // nothing is shown, the empty state appears instead.
                        if (getView().getDataSize() > 0) {
                            getView().finishLoadMoreWithNoMoreData();
                        } else {
                            getView().finishRefreshAndLoadMore();
                            getView().showNoData(true);
                        }
                    }
                } else {
                    // A response without data is treated like an empty first page: the loading
                    // indicators stop and the empty state is shown.
                    getView().finishRefreshAndLoadMore();
                    getView().showNoData(true);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // On failure only the refresh and load-more indicators are stopped and the message
                // is toasted; the rows already shown stay as they are.
                getView().finishRefreshAndLoadMore();
                ToastUtils.showMessage(msg);
            }
        });
    }

    public void joinCircle(JoinCircleReq req, int position) {
        // The view is captured when the request is sent, and the callback uses that reference
        // rather than calling getView() again.
        HotCircleListView hotCircleListView = getView();
        getModel().joinCircle(req, new PresenterObserver<JoinCircleResultVO>(this) {
            @Override
            public void onSuccess(BaseBean<JoinCircleResultVO> response) {
                if (response != null && response.getData() != null) {
                    JoinCircleResultVO resultVO = response.getData();
                    if (resultVO != null) {
                        // The position passed in is echoed back unchanged, so the view can update
                        // the row that started the join with the server's joined flag.
                        hotCircleListView.setJoinResult(position, resultVO.isIsjoin());
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        });
    }

}
