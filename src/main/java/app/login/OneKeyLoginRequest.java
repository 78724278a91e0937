/*
 * Exchanges a one-tap login token with the backend and completes the local sign-in. The request
 * runs on the IO scheduler and its result arrives on the main thread. On failure, the regular
 * login flow reopens. On success, it announces the login, closes the phone-login page, stores the
 * session, binds push and dismisses the JVerification auth page.
 */
package app.login;

import android.app.Activity;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.application.BaseApplication;
import com.renraria.base_component.database.DbUtil;
import com.renraria.base_component.mvp.bean.LoginBean;
import com.renraria.base_component.mvp.bean.request.OneKeyLoginReq;
import com.renraria.base_component.net.bean.response.BaseBean;

import app.launch.AppState;
import app.event.bus.LiveEventBusHelper;
import app.net.api.ApiServiceProvider;
import app.net.observer.PresenterObserver;
import app.util.ActivityStack;
import app.util.cache.CacheStore;
import app.integration.PushUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 一键登录请求
 */
public class OneKeyLoginRequest {

    public OneKeyLoginRequest(Activity activity) {
    }


    public void loginWithToken(String loginToken) {
        OneKeyLoginReq oneKeyLoginReq = new OneKeyLoginReq()
                .setLogintoken(loginToken);
        // DbUtil.logOut runs before the request is sent, so it has taken effect whether the call
        // succeeds or fails.
        DbUtil.logOut();
        //网络请求调用
        ApiServiceProvider.getInstance().getApiService().oneKeyLogin(oneKeyLoginReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PresenterObserver<LoginBean>(null) {
                    @Override
                    public void onFailure(String msg, int code) {
                        AppState.startLogin(false);
                    }

                    @Override
                    public void onSuccess(BaseBean<LoginBean> responseBeans) {
                        LiveEventBusHelper.getInstance().getChannel("login_succeed").post("");
                        // The route is only resolved, never navigated: LogisticsCenter.completion
                        // fills in the destination class so any open phone-login Activity of that
                        // class can be finished.
                        Postcard postcard = ARouter.getInstance().build("/main2/path_phone_login");
                        //解析路由后关闭手机号登录页面
                        LogisticsCenter.completion(postcard);
                        ActivityStack.getInstance().finishByClass(postcard.getDestination());

                        LoginBean loginBean = responseBeans.getData();
                        DbUtil.saveOrUpdateNativeToken(loginBean.getToken(), loginBean.getUid(), loginBean.getNickname(), loginBean.getImage());
                        PushUtils.bindAlias(BaseApplication.getInstance(), loginBean.getUid());
                        //是否展示推荐球队和个人界面
                        if (!CacheStore.getBoolean("show_recommend_team_and_person_guide", false)) {
                            // The flag is set before navigating, so the recommendation page opens
                            // only while the flag is still unset, which is the first successful
                            // login.
                            CacheStore.putBoolean("show_recommend_team_and_person_guide", true);
                            ARouter.getInstance().build("/community14/path_to_recommend_team").navigation();
                        }

                        // Needed because preLogin turned off auto-finish for the auth page.
                        JVerificationInterface.dismissLoginAuthActivity();
                    }
                });
    }
}
