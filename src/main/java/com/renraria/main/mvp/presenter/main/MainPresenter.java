/*
 * Sends the main screen's three requests through the model and routes each result to the view.
 * Every outcome of checkForUpdates, failure included, ends in either the update dialog or a
 * sign-in request on resume, so a failed check does not drop the sign-in step. The unread-badge
 * and sign-in requests ignore failures and null data and leave the view untouched.
 */
package com.renraria.main.mvp.presenter.main;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.other.CheckUpdateBean;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.main.mvp.bean.main.NewMessageBean;
import com.renraria.main.mvp.bean.main.SignInBean;

import app.main.model.MainModel;
import app.main.view.main.MainView;
import app.net.observer.PresenterObserver;

/**
 * The main screen's requests: update check (then the day's first sign-in), unread badge, sign-in.
 */
public class MainPresenter extends BasePresenter<MainView, MainModel> {

    public void checkForUpdates() {
        getModel().checkUpdate(new PresenterObserver<CheckUpdateBean>(this) {
            @Override
            public void onSuccess(BaseBean<CheckUpdateBean> baseBean) {
                CheckUpdateBean updateBean = baseBean.getData();
                // Null data and "no newer version" both fall through to sign-in, the same as a
                // failed request.
                if (updateBean != null && updateBean.isHasnewer()) {
                    // The update dialog hands on to sign-in when it closes.
                    getView().checkForUpdates(updateBean);
                } else {
                    getView().requestSignInOnResume();
                }
            }

            @Override
            public void onFailure(String errorMsg, int code) {
                // A failed update check still lets the day's sign-in go ahead.
                getView().requestSignInOnResume();
            }
        });
    }

    public void getUnReadMsgCount() {
        getModel().fetchNewMessage(new PresenterObserver<NewMessageBean>(this) {
            @Override
            public void onSuccess(BaseBean<NewMessageBean> baseBean) {
                if (baseBean.getData() != null) {
                    // Any positive total shows the badge. Zero or below passes false.
                    getView().showUnReadBadge(baseBean.getData().getTotalcount() > 0);
                }
            }

            @Override
            public void onFailure(String errorMsg, int code) {
            }
        });
    }

    public void getSignInInfo() {
        getModel().fetchSignIn(new PresenterObserver<SignInBean>(this) {
            @Override
            public void onSuccess(BaseBean<SignInBean> baseBean) {
                // With null data the view is not called, so no empty dialog appears.
                if (baseBean.getData() != null) {
                    getView().showSignInDialogInfo(baseBean.getData());
                }
            }

            // Errors are dropped with no retry and no message.
            @Override
            public void onFailure(String errorMsg, int code) {
            }
        });
    }
}
