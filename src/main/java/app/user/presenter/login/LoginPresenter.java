/*
 * Sends the login-screen requests, which are requesting a verification code and logging in. Each
 * method forwards its request to the ApiManager service, runs it on the io scheduler, and hands
 * the result to the observer on the Android main thread.
 */
package app.user.presenter.login;

import com.renraria.base_component.mvp.bean.LoginBean;
import com.renraria.user.mvp.bean.request.GetVerifyCodeReq;
import com.renraria.user.mvp.bean.request.LoginReq;

import app.api2.ApiManager;
import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter2 {
    /**
     * The code request is sent through the sendVerifyCode service call, and the observer receives
     * a result typed only as Object.
     */
    public void getVerifyCode(GetVerifyCodeReq request, PresenterObserver<Object> observer) {
        ApiManager.getInstance()
                  .getService()
                  .sendVerifyCode(request)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(observer);
    }

    /**
     * On success the observer receives a LoginBean. Nothing is stored here.
     */
    public void login(LoginReq request, PresenterObserver<LoginBean> observer) {
        ApiManager.getInstance()
                  .getService()
                  .login(request)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(observer);
    }
}
