/*
 * The launcher screen starts the device-id, policy and server-time requests. It leaves the splash
 * only from the login callback, on success and failure alike. openNext chooses the privacy-consent
 * screen or the main screen from a cached flag, then finishes the splash.
 */
package com.renraria.main.mvp.ui.splash;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.database.DbUtil;
import com.renraria.base_component.mvp.activity.BaseActivity;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.main.R;
import com.renraria.base_component.mvp.bean.LoginBean;

import app.launch.AppState;
import app.main.presenter.BaseResultCallback;
import app.main.presenter.LoginPresenter;
import app.util.cache.CacheStore;

/**
 * Launcher: runs the start-up requests (device id, policy links, server time, auto-login), then
 * opens the privacy consent until the user has agreed, else the main screen.
 */
@Route(path = "/main1/path_splash")
public class SplashActivity extends BaseActivity {

    public LoginPresenter loginPresenter = new LoginPresenter();

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initAction() {
    }

    @Override
    public void initData() {
        loginPresenter.initDeviceId();
        loginPresenter.fetchPolicy();
        loginPresenter.fetchServerTime(new BaseResultCallback<Long>(null) {
            @Override
            public void onSuccess(BaseBean<Long> baseBean) {
                // Stores server time minus local time, so adding it to System.currentTimeMillis()
                // estimates server time. Example: server 1500 ms ahead of the device gives an
                // offset of +1500.
                AppState.serverTimeOffset = baseBean.getData() - System.currentTimeMillis();
            }

            // A failed time request leaves the previous offset unchanged.
            @Override
            public void onFailure(String errorMsg, int code) {
            }
        });
        loginPresenter.login(new BaseResultCallback<LoginBean>(null) {
            @Override
            public void onSuccess(BaseBean<LoginBean> baseBean) {
                LoginBean loginBean = baseBean.getData();
                // Token and profile are stored only when data is present. Navigation goes ahead
                // either way.
                if (loginBean != null) {
                    DbUtil.saveOrUpdateNativeToken(loginBean.getToken(), loginBean.getUid(), loginBean.getNickname(), loginBean.getImage());
                }
                openNext();
            }

            @Override
            public void onFailure(String errorMsg, int code) {
                openNext();
            }
        });
    }

    private void openNext() {
        // The login callback may arrive after the activity has begun finishing. In that case it
        // neither navigates nor finishes again.
        if (isFinishing()) {
            return;
        }
        // Until agree_user_privacy is cached as true, each launch routes to the privacy screen.
        String path = CacheStore.getBoolean("agree_user_privacy", false) ? "/main3/path_main" : "/main4/path_privacy_policy";
        // greenChannel makes ARouter skip its interceptors for this jump.
        ARouter.getInstance().build(path).greenChannel().navigation(this);
        // Finishing removes the splash, so going back from the next screen does not return here.
        finish();
    }
}
