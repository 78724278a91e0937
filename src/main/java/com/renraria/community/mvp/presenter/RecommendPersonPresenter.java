/*
 * Backs the recommended-people screen with two server calls. focusLabels sends a follow request
 * through the model from getModel() and reports success to the view. getRecommendDataList shows a
 * loading state, fetches the list through the model field and passes it on. Each method stores the
 * current view in iView before its request, and the callbacks use that stored reference when the
 * response arrives.
 */
package com.renraria.community.mvp.presenter;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.mvp.bean.RecommendPersonBean;
import com.renraria.community.mvp.bean.request.RecommendPersonReq;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import app.community.RecommendPersonView;
import app.community.api.RecommendPersonModel;

import java.util.List;

public class RecommendPersonPresenter extends BasePresenter<RecommendPersonView, RecommendPersonModel> {

    public RecommendPersonView iView ;
    public RecommendPersonModel model =new RecommendPersonModel();

    /**
     * Failures are dropped without any toast or view change; only success reaches the view.
     */
    public void focusLabels(RecommendPersonReq recommendPersonReq){
        iView = getView();
        getModel().sendRecommendPersonRequest(recommendPersonReq, new PresenterObserver<Object>(this){
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                iView.showFocusSuccess();
            }

            @Override
            public void onFailure(String message, int errorCode) {}
        });
    }

    public void getRecommendDataList(){
        iView = getView();
        if (iView !=null)iView.showLoadingView();
        model.fetchRecommendPersons(new PresenterObserver<List<RecommendPersonBean>>(this) {
            @Override
            public void onSuccess(BaseBean<List<RecommendPersonBean>> bean) {
                if (iView !=null){
                    iView.hideLoadingView();
                    final List<RecommendPersonBean> data = bean.getData();
                    // Null data leaves the view's list as it was, though loading has already been
                    // hidden.
                    if (data !=null){
                        iView.setDataList(data);
                    }
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                if (iView !=null){
                    iView.hideLoadingView();
                }
                // The server message is toasted even when no view is attached.
                ToastUtils.showToast(message);
            }
        });
    }


}
