/*
 * Loads paged lists of a user's followers and of the users they follow into a list view, and
 * toggles follow state for one row. Both list loaders send the same request type to different
 * model calls and handle the result the same way. A server page number of 1 clears the view before
 * rows are added. A non-empty list is appended. An empty page after earlier rows marks the end of
 * load-more, and an empty result with no rows shows the empty state. Failures stop the refresh and
 * load-more indicators and show the server message as a toast. The follow toggle reports its
 * result together with the row position the caller supplied.
 */
package com.renraria.community.mvp.presenter.homepage;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.community.bean.FollowingListBean;
import com.renraria.base_component.mvp.community.bean.FollowingResultVO;
import com.renraria.base_component.mvp.community.request.FollowingReq;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.mvp.bean.FollowingInfoBean;
import com.renraria.community.mvp.bean.request.FollowersListReq;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import app.community.view.profile.FollowingListView;
import app.community.api.v0.FollowListApi;

public class FollowersListPresenter extends BasePresenter<FollowingListView, FollowListApi> {
    public void getFollowersListData(FollowersListReq followersListReq) {
        getModel().getFollowersList(followersListReq, new PresenterObserver<FollowingListBean<FollowingInfoBean>>(this) {
            @Override
            public void onFailure(String message, int code) {
                getView().finishRefreshAndLoadMore();
                ToastUtils.showMessage(message);
            }

            @Override
            public void onSuccess(BaseBean<FollowingListBean<FollowingInfoBean>> data) {
                FollowingListBean<FollowingInfoBean> followingListBean = data.getData();
                // A null payload stops the indicators and shows the empty state, then returns
                // before followingListBean is dereferenced in the page check below.
                if (data.getData() == null) {
                    getView().finishRefreshAndLoadMore();
                    getView().showNoData(true);
                    return;
                }
                // The page number comes from the response, not the request, so the server decides
                // when old rows are cleared; page 1 makes a refresh replace the list instead of
                // appending to it.
                if (followingListBean.getPage() == 1) {
                    getView().clearData();
                }
                if (followingListBean.getList() != null && followingListBean.getList().size() > 0) {
                    getView().finishRefreshAndLoadMore();
                    getView().setPageListData(followingListBean.getList());
                } else if (getView().getDataSize() > 0) {
                    getView().finishLoadMoreWithNoMoreData();
                } else {
                    getView().finishRefreshAndLoadMore();
                    getView().showNoData(true);
                }

            }
        });
    }

    /**
     * Same handling as getFollowersListData, except that the request goes to getFollowingList.
     */
    public void getFollowingListData(FollowersListReq followersListReq) {
        getModel().getFollowingList(followersListReq, new PresenterObserver<FollowingListBean<FollowingInfoBean>>(this) {
            @Override
            public void onFailure(String message, int code) {
                getView().finishRefreshAndLoadMore();
                ToastUtils.showMessage(message);
            }

            @Override
            public void onSuccess(BaseBean<FollowingListBean<FollowingInfoBean>> data) {
                FollowingListBean<FollowingInfoBean> followingListBean = data.getData();
                if (data.getData() == null) {
                    getView().finishRefreshAndLoadMore();
                    getView().showNoData(true);
                    return;
                }
                if (followingListBean.getPage() == 1) {
                    getView().clearData();
                }

                if (followingListBean.getList() != null && followingListBean.getList().size() > 0) {
                    getView().finishRefreshAndLoadMore();
                    getView().setPageListData(followingListBean.getList());
                } else if (getView().getDataSize() > 0) {
                    getView().finishLoadMoreWithNoMoreData();
                } else {
                    getView().finishRefreshAndLoadMore();
                    getView().showNoData(true);
                }

            }
        });
    }

    public void setFollowing(FollowingReq followingReq,int position){
        // The view and model are captured before the request, so onSuccess delivers the result to
        // the captured view, while hideLoadingView uses whatever getView returns when the callback
        // runs.
        FollowingListView followingListView = getView();
        FollowListApi followListApi = getModel();
        followListApi.toggleFollowing(followingReq, new PresenterObserver<FollowingResultVO>(this) {
            @Override
            public void onFailure(String message, int code) {
                getView().hideLoadingView();
            }

            @Override
            public void onSuccess(BaseBean<FollowingResultVO> data) {
                getView().hideLoadingView();
                if (data != null && data.getData() != null) {
                    // The position is passed through unchanged so the view can update the row that
                    // started the toggle; when the body or its data is null, nothing is delivered.
                    followingListView.onFollowing(position,data.getData());
                }
            }
        });
    }
}
