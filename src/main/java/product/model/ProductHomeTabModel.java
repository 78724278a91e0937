/*
 * Loads the home tab list and the hot search keywords through the product API service. Each call
 * subscribes on RxJava's IO scheduler and delivers its list to the caller's observer on the
 * Android main thread. The calls share no state and can run in any order.
 */
package product.model;

import com.renraria.product.mvp.bean.HotSearchKeywordBean;
import com.renraria.product.mvp.bean.ProductHomeTab;

import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import product.api.ProductApiManager;

import java.util.List;

public class ProductHomeTabModel extends BasePresenter2 {
    public void loadHomeTabs(PresenterObserver<List<ProductHomeTab>> observer) {
        ProductApiManager.getInstance().getService().getProductHomeTabs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void loadHotSearchKeywords(PresenterObserver<List<HotSearchKeywordBean>> observer) {
        ProductApiManager.getInstance().getService().getHotSearchKeywords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
