/*
 * Starts three network requests for the main screen: version info, sign-in (checkIn) and unread
 * message count. Each is subscribed on the RxJava io scheduler and delivers its result on the
 * Android main thread to the caller's PresenterObserver. The version check goes through
 * ApiClient's ApiService, while the other two go through ApiManager's service. Nothing is held
 * between calls, so they can be made in any order.
 */
package app.main.model;

import com.renraria.base_component.net.bean.other.CheckUpdateBean;
import com.renraria.main.mvp.bean.main.NewMessageBean;
import com.renraria.main.mvp.bean.main.SignInBean;

import app.api.ApiManager;
import app.mvp.base.BasePresenter2;
import app.net.api.ApiClient;
import app.net.api.ApiService;
import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MainModel extends BasePresenter2 {
    public void checkUpdate(PresenterObserver<CheckUpdateBean> observer) {
        ApiClient.getInstance().createService(ApiService.class).getVersionInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void fetchSignIn(PresenterObserver<SignInBean> observer) {
        ApiManager.getInstance()
                .getService()
                .checkIn()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取消息
     */
    public void fetchNewMessage(PresenterObserver<NewMessageBean> observer) {
        ApiManager.getInstance()
                .getService()
                .getUnreadMessageCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
