/*
 * Backs the recommended-teams screen the same way. focusLabels submits the chosen labels through
 * getModel() and reports success to the view. getRecommendTeamInfo shows loading, fetches teams
 * through the model field and fills the list. The view is read into iView before each request and
 * used by the later callbacks.
 */
package com.renraria.community.mvp.presenter;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.mvp.bean.RecommendTeamBean;
import com.renraria.community.mvp.bean.request.FocusLabelsReq;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import app.community.RecommendTeamView;
import app.community.api.RecommendTeamModel;

import java.util.List;

public class RecommendTeamPresenter extends BasePresenter<RecommendTeamView, RecommendTeamModel> {

    public RecommendTeamView iView ;
    public RecommendTeamModel model =new RecommendTeamModel();

    public void focusLabels(FocusLabelsReq focusReq){
        iView = getView();
        getModel().submitFocusLabels(focusReq, new PresenterObserver<Object>(this) {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                iView.showFocusLabelsSuccess();
            }

            // Failures are ignored and the view is not told.
            @Override
            public void onFailure(String message, int errorCode) {

            }
        });
    }

    public void getRecommendTeamInfo(){
        iView = getView();
        // Loading is shown only when a view is attached; both callbacks below hide it again.
        if (iView !=null)iView.showLoadingView();
        model.fetchRecommendTeams(new PresenterObserver<List<RecommendTeamBean>>(this) {
            @Override
            public void onSuccess(BaseBean<List<RecommendTeamBean>> bean) {
                if (iView !=null){
                    iView.hideLoadingView();
                    List<RecommendTeamBean> data = bean.getData();
                    // With null data the list is not touched; loading has already been hidden
                    // above.
                    if (data !=null){
                        iView.setupRecommendTeamList(data);
                    }
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                if (iView !=null){
                    iView.hideLoadingView();
                }
                // The server message is toasted whether or not a view is still attached.
                ToastUtils.showToast(message);
            }
        });
    }



}
