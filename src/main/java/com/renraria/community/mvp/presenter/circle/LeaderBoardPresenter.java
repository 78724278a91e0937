/*
 * Requests contribution information for the leaderboard screen and passes it to the view, ending
 * the pull-to-refresh in every outcome.
 */
package com.renraria.community.mvp.presenter.circle;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.mvp.bean.ContributionInfoVO;
import com.renraria.community.mvp.bean.request.ContributionInfoReq;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import app.community.view.circle.ContributionInfoModel;
import app.community.view.circle.ContributionInfoView;
import app.community.api.extra.ContributionInfoApi;

public class LeaderBoardPresenter extends BasePresenter<ContributionInfoView, ContributionInfoApi> {

    public ContributionInfoView mView;
    /**
     * The field is declared as ContributionInfoModel but holds a ContributionInfoApi, and
     * requestContributionInfo is called through that declared type.
     */
    public ContributionInfoModel mModel = new ContributionInfoApi();

    public void getContributionInfo(ContributionInfoReq req) {
        mView = getView();
        mModel.requestContributionInfo(req, new PresenterObserver<ContributionInfoVO>(this) {
            @Override
            public void onSuccess(BaseBean<ContributionInfoVO> t) {
                if (mView != null) {
                    // The refresh is finished before the data check, so an empty or null payload
                    // still stops the indicator without changing the displayed information.
                    mView.finishRefresh();
                    if (t != null && t.getData() != null) {
                        ContributionInfoVO data = t.getData();
                        mView.setContributionInfo(data);
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage, int errorCode) {
                // The error is toasted even when no view is attached. The refresh is finished only
                // if one is.
                ToastUtils.showToast(errorMessage);
                if (mView != null) {
                    mView.finishRefresh();
                }
            }
        });
    }

}
