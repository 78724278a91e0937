/*
 * Asks the server for version information so the caller can decide whether to update. It runs the
 * request on an io thread and delivers the CheckUpdateBean to the caller's observer on the main
 * thread.
 */
package app.update;

import com.renraria.base_component.net.bean.other.CheckUpdateBean;

import app.mvp.base.BasePresenter2;
import app.net.api.ApiClient;
import app.net.api.BaseApiService;
import app.net.observer.PresenterObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CheckUpdateModel extends BasePresenter2 {
    /**
     * Gets BaseApiService from ApiClient on each call instead of using ApiManager's shared
     * ApiService.
     */
    public void checkUpdate(PresenterObserver<CheckUpdateBean> observer) {
        ApiClient.getInstance().createService(BaseApiService.class)
                .getVersionInfo()
                //制定Observable的操作将发生在IO线程下
                .subscribeOn(Schedulers.io())
                //制定Subscriber回调时将发生在主线程下
                .observeOn(AndroidSchedulers.mainThread())
                //订阅
                .subscribe(observer);
    }
}
