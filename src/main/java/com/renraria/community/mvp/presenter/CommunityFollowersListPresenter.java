/*
 * Backs the follower/head-icon list screen: it loads paged list data, copies route parameters onto
 * the view and toggles following for one row. getFollowersListData reads the page request from the
 * view, copies the FollowingListBean response into a PageListBean and hands it to setPageListData,
 * sending null on failure. handlerRouteParams resolves title, target user, posting id and current
 * user id through the ArgumentResolver. setFollowing hides the loading view in both outcomes and
 * forwards only a successful result with data.
 */
package com.renraria.community.mvp.presenter;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.bean.FollowingListBean;
import com.renraria.base_component.mvp.community.bean.FollowingResultVO;
import com.renraria.base_component.mvp.community.request.FollowingReq;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.mvp.bean.FollowingInfoBean;
import com.renraria.community.mvp.bean.request.HeadIconListReq;

import app.net.observer.PresenterObserver;
import app.community.FollowListView;
import app.community.ArgumentResolver;
import app.community.api.PostingTypeResolver;
import app.community.api.HeadIconApi;

public class CommunityFollowersListPresenter extends BasePresenter<FollowListView, HeadIconApi> {
    public HeadIconApi mModel;
    public ArgumentResolver mPersonalModel;

    public CommunityFollowersListPresenter() {
        mModel = new HeadIconApi();
        // The resolver field is typed as the ArgumentResolver interface but filled with a
        // PostingTypeResolver.
        mPersonalModel = new PostingTypeResolver();
    }

    /** 获取分页头像列表数据*/
    public void getFollowersListData() {
        final FollowListView view = getView();
        // The cast requires the view's page request to be a HeadIconListReq; anything else throws
        // ClassCastException here, outside the callback's try, before any request is sent.
        mModel.queryHeadIconList((HeadIconListReq) view.getPageListReq(), new PresenterObserver<FollowingListBean<FollowingInfoBean>>(this) {
            @Override
            public void onSuccess(BaseBean<FollowingListBean<FollowingInfoBean>> bean) {
                try {
                    FollowingListBean<FollowingInfoBean> followingListBean = bean.getData();
                    // A success with no data returns without calling the view, whereas a failure
                    // calls setPageListData(null).
                    if (followingListBean == null) {
                        return;
                    }

                    // Copies page, size, total and list one by one because the view accepts a
                    // PageListBean, not the FollowingListBean the API returns.
                    PageListBean<FollowingInfoBean> resultBean = new PageListBean<>();
                    resultBean.setPage(followingListBean.getPage());
                    resultBean.setSize(followingListBean.getSize());
                    resultBean.setTotal(followingListBean.getTotal());
                    resultBean.setList(followingListBean.getList());
                    getView().setPageListData(resultBean);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                try {
                    // null tells the view that the page failed to load.
                    getView().setPageListData(null);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public void handlerRouteParams() {
        // Every getter receives the same route params, except getCurrentUserId, which takes no
        // argument.
        FollowListView view = getView();
        view.setTitleText(mPersonalModel.getIntentType(view.getRouteParams()));
        view.setTargetUserId(mPersonalModel.getTargetUserId(view.getRouteParams()));
        view.setPostingId(mPersonalModel.getContentId(view.getRouteParams()));
        view.setCurrentUserId(mPersonalModel.getCurrentUserId());
    }

    public void setFollowing(FollowingReq req, int position) {
        final FollowListView view = getView();
        mModel.toggleFollowing(req, new PresenterObserver<FollowingResultVO>(this) {
            @Override
            public void onSuccess(BaseBean<FollowingResultVO> bean) {
                // Uses the view captured at call time for hiding the loading view, but reports the
                // follow result through a fresh getView() call.
                if (view != null) {
                    view.hideLoadingView();
                    if (bean != null && bean.getData() != null) {
                        getView().onFollowing(position, bean.getData());
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                try {
                    if (view != null) {
                        // A failure only hides the loading view; no follow result reaches the
                        // list.
                        view.hideLoadingView();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
