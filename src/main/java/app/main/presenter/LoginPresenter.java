/*
 * Runs start-up work for the app. login re-authenticates automatically. fetchServerTime requests
 * the configured time. fetchPolicy caches policy and contact strings in CacheStore. initDeviceId
 * settles AppState.deviceId. Every network call subscribes on the io scheduler and delivers on the
 * main thread.
 */
package app.main.presenter;

import android.text.TextUtils;

import com.renraria.base_component.application.BaseApplication;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.base_component.mvp.bean.LoginBean;
import com.renraria.main.mvp.bean.main.BasicPolicyBean;

import app.api.ApiManager;
import app.device.DeviceUtils;
import app.launch.AppState;
import app.mvp.base.BasePresenter2;
import app.util.cache.CacheStore;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter2 {
    /**
     * 本地有用户且有令牌时重新登录，否则以 1001 回调失败
     */
    public void login(final BaseResultCallback<LoginBean> callback) {
        // With no local user or no token, loggedIn is cleared and the callback fails with
        // an empty message and code 1001, with no request made.
        if (AppState.getCurrentUser() == null || !AppState.hasToken()) {
            AppState.loggedIn = false;
            callback.onFailure("", 1001);
        } else {
            // The autoLogin result goes straight to the callback, so BaseResultCallback's two-code
            // logout check applies to it.
            ApiManager.getInstance()
                    .getService()
                    .autoLogin()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback);
        }
    }

    /**
     * 获取服务器时间
     */
    public void fetchServerTime(final BaseResultCallback<Long> callback) {
        ApiManager.getInstance()
                .getService()
                .getConfigTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public void fetchPolicy(){
        ApiManager.getInstance()
                .getService()
                .getPolicy()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean<BasicPolicyBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<BasicPolicyBean> basicPolicyBeanBaseBean) {
                        BasicPolicyBean policyBean=basicPolicyBeanBaseBean.getData();
                        // When getData is null, nothing is written and any values cached earlier
                        // remain.
                        if (policyBean!=null){
                            // Each of the five values is stored under a fixed key string, so any
                            // reader has to use the same keys.
                            CacheStore.putString("policy_user",policyBean.getUserpolicy());
                            CacheStore.putString("policy_community", policyBean.getCommunitypolicy());
                            CacheStore.putString("policy_privacy", policyBean.getPrivacypolicy());
                            CacheStore.putString("h5_domain", policyBean.getH5domain());
                            CacheStore.putString("customer_service_phone", policyBean.getCustomertelephone());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /*
     * 初始化设备id
     */
    public void initDeviceId() {
        String deviceId;
        try {
            deviceId = DeviceUtils.getDeviceId(BaseApplication.getAppContext());
            String deviceIdLocal = CacheStore.getString("api_device_id");
            // A non-empty cached id wins over the fresh one; for example, cache "A" and
            // DeviceUtils "B" lead to saveDeviceId("A") and deviceId "A", which keeps the id
            // stable between reads.
            if (!TextUtils.isEmpty(deviceIdLocal)) {
                if (!TextUtils.equals(deviceIdLocal, deviceId)) {
                    DeviceUtils.saveDeviceId(deviceIdLocal, BaseApplication.getAppContext());
                }
                deviceId = deviceIdLocal;
            } else {
                //缓存为空 但是 java获取不为空的时候 写入缓存
                if (TextUtils.isEmpty(deviceIdLocal) && !TextUtils.isEmpty(deviceId)) {
                    CacheStore.putString("api_device_id",deviceId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception above falls back to the cached value, which may itself be empty.
            deviceId = CacheStore.getString("api_device_id");
        }
        // AppState.deviceId gets the id chosen above on every path.
        AppState.deviceId = deviceId;
    }
}
