/*
 * Fetches another user's profile: the request goes to the shared community service, runs on an
 * RxJava IO thread, and the result reaches the observer on the Android main thread.
 */
package app.community.api.v0;

import com.renraria.community.mvp.bean.homepage.CUserInfoVO;
import com.renraria.community.mvp.bean.request.CUserInfoReq;

import app.community.api.CommunityPostApi;
import app.community.api2.CommunityServiceHolder;
import app.net.observer.PresenterObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 查看对方用户信息接口
 */
public class CUserInfoApi extends CommunityPostApi {

    public void getUserInfo(CUserInfoReq bean,
                            PresenterObserver<CUserInfoVO> observer) {
        // Nothing runs until subscribe is called, and the observer receives both success and error
        // callbacks.
        CommunityServiceHolder.getInstance().getService().getUserInfo(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
