/*
 * Loads the contribution access rules and hands a non-empty list to the view. An empty or missing
 * result is reported with the shared empty-data toast instead. The view is captured in mView
 * before the request and read again when the response arrives.
 */
package com.renraria.community.mvp.presenter.circle;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.ContributionRuleVO;
import com.renraria.community.mvp.bean.request.ContributionInfoReq;

import app.net.observer.PresenterObserver;
import app.util.ResourceUtil;
import app.core.base.util.toast.ToastUtils;
import app.community.view.circle.ContributionRulesView;
import app.community.api.extra.ContributionRuleApi;

import java.util.List;

public class ContributionAccessRulesPresenter extends BasePresenter<ContributionRulesView, ContributionRuleApi> {

    public ContributionRulesView mView;
    public ContributionRuleApi mModel = new ContributionRuleApi();

    public void getContributionAccessRules(ContributionInfoReq req){
        mView = getView();
        mModel.queryContributionRules(req,new PresenterObserver<List<ContributionRuleVO>>(null){
            @Override
            public void onSuccess(BaseBean<List<ContributionRuleVO>> t) {
                // A null payload and an empty list both lead to the same toast, but only while a
                // view is attached. With no view, the success is dropped silently.
                if (mView != null && t.getData() != null) {
                    List<ContributionRuleVO> list = t.getData();
                    if (list != null && list.size() > 0) {
                        mView.setContributionAccessRules(list);
                    } else {
                        ToastUtils.showToast(ResourceUtil.getStringById(R.string.circle_empty_data_toast));
                    }
                } else if (mView != null) {
                    ToastUtils.showToast(ResourceUtil.getStringById(R.string.circle_empty_data_toast));
                }
            }

            @Override
            public void onFailure(String errorMessage, int errorCode) {
                // The failure message is toasted whether or not a view is attached, and the view
                // is not otherwise told.
                ToastUtils.showToast(errorMessage);
            }
        });
    }
}
