/*
 * Requests the hot search keyword list from the product API service. The call is subscribed on
 * RxJava's IO scheduler so the network work runs off the main thread, and the list reaches the
 * caller's observer on the Android main thread.
 */
package product.model;

import com.renraria.product.mvp.bean.HotSearchKeywordBean;

import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import product.api.ProductApiManager;

import java.util.List;

public class HotSearchModel extends BasePresenter2 {
    public void loadHotSearchKeywords(PresenterObserver<List<HotSearchKeywordBean>> observer) {
        ProductApiManager.getInstance().getService().getHotSearchKeywords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
