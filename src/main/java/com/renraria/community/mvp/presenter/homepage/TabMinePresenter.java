/*
 * Fetches community user info for a profile screen and toggles following a user.
 * getCommunityUserInfo stops the refresh indicator on both success and failure and passes non-null
 * info to the view. followOrUnFollowPost shows a loading view before the request and hides it in
 * both callbacks. Failures in either method show the message as an error toast.
 */
package com.renraria.community.mvp.presenter.homepage;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.community.bean.FollowingResultVO;
import com.renraria.base_component.mvp.community.request.FollowingReq;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.mvp.bean.homepage.CUserInfoVO;
import com.renraria.community.mvp.bean.request.CUserInfoReq;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import app.community.view.profile.UserInfoView;
import app.community.api.v0.CUserInfoApi;

public class TabMinePresenter extends BasePresenter<UserInfoView, CUserInfoApi> {

    public void getCommunityUserInfo(CUserInfoReq req) {
        getModel().getUserInfo(req, new PresenterObserver<CUserInfoVO>(this) {
            @Override
            public void onFailure(String message, int code) {
                getView().finishRefresh();
                ToastUtils.showError(message);
            }

            @Override
            public void onSuccess(BaseBean<CUserInfoVO> data) {
                // Refresh is stopped before the null check, so the indicator ends even when the
                // payload is empty.
                getView().finishRefresh();
                CUserInfoVO cUserInfoVO = data.getData();
                if (cUserInfoVO != null) {
                    getView().setUserInfo(cUserInfoVO);
                }
            }
        });
    }

    public void followOrUnFollowPost(FollowingReq req) {
        // The loading view is shown before the request, so the hideLoadingView calls in both
        // callbacks end it whichever way the request finishes.
        getView().showLoadingView();
        CUserInfoApi cUserInfoApi=getModel();
        cUserInfoApi.toggleFollowing(req, new PresenterObserver<FollowingResultVO>(this) {
            @Override
            public void onFailure(String message, int code) {
                getView().hideLoadingView();
                ToastUtils.showError(message);
            }

            @Override
            public void onSuccess(BaseBean<FollowingResultVO> data) {
                getView().hideLoadingView();
                // A null result still hides the loading view but sends no success callback to the
                // view.
                if (data.getData() != null) {
                    getView().followOrUnFollowSuccess(data.getData());
                }
            }
        });
    }
}
