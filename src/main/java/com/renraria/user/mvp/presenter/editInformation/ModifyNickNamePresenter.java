/*
 * Submits an edited-profile request, used here for the nickname. While it runs, loading is shown;
 * on success the user sees a toast and the view gets modifySuccess, and on failure the server's
 * message is shown.
 */
package com.renraria.user.mvp.presenter.editInformation;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.user.R;
import com.renraria.user.mvp.bean.request.EditInformationReq;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import app.user.view.profile.PasswordModifyView;
import app.user.presenter.profile.UserInfoPresenter;

public class ModifyNickNamePresenter extends BasePresenter<PasswordModifyView, UserInfoPresenter> {

    public void editInformation(EditInformationReq req) {
        getView().showLoadingView();
        // Each call creates a new UserInfoPresenter and calls its editInformation directly instead
        // of using getModel(); the observer is still bound to this presenter.
        new UserInfoPresenter().editInformation(req, new PresenterObserver<Object>(this) {
            @Override
            public void onSuccess(BaseBean<Object> baseBean) {
                // Loading is hidden first in both callbacks, so the view leaves the loading state
                // whatever the result.
                getView().hideLoadingView();
                ToastUtils.showToast(R.string.edit_user_success);
                getView().modifySuccess();
            }

            @Override
            public void onFailure(String errorMsg, int code) {
                getView().hideLoadingView();
                ToastUtils.showMessage(errorMsg);
            }
        });

    }
}
