/*
 * Loads the list of area entries from the service's area configuration call. The request runs on
 * the io scheduler and the list reaches the observer on the main thread.
 */
package app.user.presenter.login;

import com.renraria.user.mvp.bean.login.SelectAreaBean;

import app.api2.ApiManager;
import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SelectAreaPresenter2 extends BasePresenter2 {
    /**
     * No request parameters are passed. The observer gets a List of SelectAreaBean.
     */
    public void getAreaList(PresenterObserver<List<SelectAreaBean>> observer) {
        ApiManager.getInstance()
                  .getService()
                  .getAreaConfig()
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(observer);
    }
}
