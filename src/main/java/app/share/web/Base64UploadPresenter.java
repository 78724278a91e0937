/*
 * Presenter that issues the API service's getUploadToken request and hands the result to a
 * caller-supplied observer.
 */
package app.share.web;

import com.renraria.base_component.commonmodule.bean.web.UploadBase64ResultBean;

import app.mvp.base.BasePresenter2;
import app.net.api.ApiServiceProvider;
import app.net.observer.PresenterObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class Base64UploadPresenter extends BasePresenter2 {

    public void uploadBase64(PresenterObserver<UploadBase64ResultBean> presenterObserver) {

        // The request runs on the IO scheduler, and the observer's callbacks run on the Android
        // main thread.
        ApiServiceProvider.getInstance().getApiService().getUploadToken().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(presenterObserver);

    }
}
