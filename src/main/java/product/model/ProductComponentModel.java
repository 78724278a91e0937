/*
 * Loads one page of component products. The caller's request object goes to the product API
 * service, the call is subscribed on RxJava's IO scheduler, and the paged result reaches the
 * observer on the Android main thread. No paging state is kept between calls.
 */
package product.model;

import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.product.mvp.bean.SearchResultProductBean;
import com.renraria.product.mvp.bean.request.ProductComponentListReq;

import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import product.api.ProductApiManager;

public class ProductComponentModel extends BasePresenter2 {
    public void loadComponentList(ProductComponentListReq request, PresenterObserver<PageListBean<SearchResultProductBean>> observer) {
        ProductApiManager.getInstance().getService().getProductComponentList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
