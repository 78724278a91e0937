/*
 * Drives the phone login screen: each request shows the view's loading indicator, calls the model,
 * and hides the indicator again on success or failure, with failures shown as an error toast. A
 * code request ends in sendCodeSuccess on the view. A login broadcasts a login_succeed event,
 * stores the returned token and profile locally, sets push alias and tags from the uid, then tells
 * the view it is done.
 */
package com.renraria.user.mvp.presenter.login;

import com.renraria.base_component.database.DbUtil;
import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.bean.LoginBean;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.user.mvp.bean.request.GetVerifyCodeReq;
import com.renraria.user.mvp.bean.request.LoginReq;

import app.event.bus.LiveEventBusHelper;
import app.net.observer.PresenterObserver;
import app.user.presenter.login.LoginPresenter;
import app.user.view.login.LoginView;
import app.core.base.util.toast.ToastUtils;

public class PhoneLoginPresenter extends BasePresenter<LoginView, LoginPresenter> {
    public void getVerifyCode(GetVerifyCodeReq req) {
        getView().showLoadingView();
        getModel().getVerifyCode(req, new PresenterObserver<Object>(this) {
            @Override
            public void onSuccess(BaseBean<Object> baseBean) {
                getView().hideLoadingView();
                getView().sendCodeSuccess();
            }

            @Override
            public void onFailure(String message, int errNum) {
                getView().hideLoadingView();
                ToastUtils.showError(message);
            }
        });
    }

    public void login(LoginReq loginReq) {
        getView().showLoadingView();
        getModel().login(loginReq, new PresenterObserver<LoginBean>(this) {
            @Override
            public void onSuccess(BaseBean<LoginBean> baseBean) {
                getView().hideLoadingView();
                // Posted before the data check, so subscribers hear of the login even when the
                // response carries no body.
                LiveEventBusHelper.getInstance().getChannel("login_succeed").post("");
                LoginBean loginBean = baseBean.getData();
                if (loginBean != null) {
                    // Saved before the push alias and loginSuccess steps, so both run only after
                    // this save call has returned.
                    DbUtil.saveOrUpdateNativeToken(loginBean.getToken(), loginBean.getUid(), loginBean.getNickname(), loginBean.getImage());
                    getView().setJPushAliasAndTags(loginBean.getUid());
                    getView().loginSuccess();
                }
            }

            @Override
            public void onFailure(String message, int errNum) {
                getView().hideLoadingView();
                ToastUtils.showError(message);
            }
        });
    }
}
