/*
 * Runs the settings screen's update check: it shows the view's loading state, asks the model for
 * update info and, through a PresenterObserver bound to this presenter, hides the loading state on
 * every reply. A newer version is handed to the view, while no newer version gives a toast saying
 * the software is current; a failure toasts the message.
 */
package com.renraria.user.mvp.presenter.settting;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.other.CheckUpdateBean;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.user.R;

import app.net.observer.PresenterObserver;
import app.util.ResourceUtil;
import app.core.base.util.toast.ToastUtils;
import app.update.CheckUpdateModel;
import app.user.view.update.UpdateView;

public class SettingPresenter extends BasePresenter<UpdateView, CheckUpdateModel> {

    public void checkForUpdates() {
        getView().showLoadingView();
        getModel().checkUpdate(new PresenterObserver<CheckUpdateBean>(this) {
            @Override
            public void onSuccess(BaseBean<CheckUpdateBean> response) {
                getView().hideLoadingView();
                CheckUpdateBean data = response.getData();
                // A reply with no data only hides the loading view, and no toast appears.
                if (data != null) {
                    if (data.isHasnewer()) {
                        getView().checkForUpdates(data);
                    } else {
                        ToastUtils.show(ResourceUtil.getStringById(R.string.softwareIsLatestVersion));
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                getView().hideLoadingView();
                ToastUtils.show(msg);
            }
        });
    }
}
