/*
 * Sends two independent requests to the product API service, one for the category list and one for
 * hot search keywords. Each runs on RxJava's IO scheduler, and its result is delivered to the
 * caller's observer on the Android main thread. The two calls share no state, so callers may issue
 * them in either order or together.
 */
package product.model;

import com.renraria.product.mvp.bean.HotSearchKeywordBean;
import com.renraria.product.mvp.bean.ProductCategoryBean;

import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import product.api.ProductApiManager;

import java.util.List;

public class ProductCategoryModel extends BasePresenter2 {
    public void loadCategories(PresenterObserver<List<ProductCategoryBean>> observer) {
        ProductApiManager.getInstance().getService().getProductCategoryList()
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
