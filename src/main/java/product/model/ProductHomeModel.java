/*
 * Makes two independent loads for a home screen: banner palace data and a paged product list. Both
 * pass the caller's request body to the product API service, subscribe on RxJava's IO scheduler
 * and deliver to the observer on the Android main thread.
 */
package product.model;

import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.product.mvp.bean.BannerPalaceBean;
import com.renraria.product.mvp.bean.SearchResultProductBean;
import com.renraria.product.mvp.bean.request.ProductBannerPalaceReq;
import com.renraria.product.mvp.bean.request.ProductHomeListReq;

import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import product.api.ProductApiManager;

public class ProductHomeModel extends BasePresenter2 {
    public void loadBannerPalace(ProductBannerPalaceReq body, PresenterObserver<BannerPalaceBean> observer) {
        ProductApiManager.getInstance().getService().getBannerPalace(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Paging lives in the body the caller passes and none is stored here, so each call fetches
     * exactly the page that body names.
     */
    public void loadHomeProducts(ProductHomeListReq body, PresenterObserver<PageListBean<SearchResultProductBean>> observer) {
        ProductApiManager.getInstance().getService().getProductHomeList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
