/*
 * Makes the network calls for a product detail screen: the detail itself, a paged product list
 * searched by keyword, and adding the product to a wish list. Each method wraps its input in a
 * request object, runs the call on RxJava's IO scheduler and delivers the result to the observer
 * on the Android main thread.
 */
package product.model;

import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.product.mvp.bean.AddWishResultBean;
import com.renraria.product.mvp.bean.ProductDetailBean;
import com.renraria.product.mvp.bean.SearchResultProductBean;
import com.renraria.product.mvp.bean.request.ProductComponentListReq;
import com.renraria.product.mvp.bean.request.ProductDetailReq;

import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import product.api.ProductApiManager;

public class ProductDetailModel extends BasePresenter2 {
    public void loadDetail(String productId, PresenterObserver<ProductDetailBean> observer) {
        ProductApiManager.getInstance().getService().getProductDetail(new ProductDetailReq(productId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Reuses the component-list endpoint. The first two constructor arguments are fixed, so only
     * the keyword and the page number change between calls.
     */
    public void loadSearchList(int page, String keyword, PresenterObserver<PageListBean<SearchResultProductBean>> observer) {
        ProductApiManager.getInstance().getService().getProductComponentList(new ProductComponentListReq(1, 3, keyword, page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the same detail request type as loadDetail, carrying only the product id.
     */
    public void addWish(String productId, PresenterObserver<AddWishResultBean> observer) {
        ProductApiManager.getInstance().getService().addWish(new ProductDetailReq(productId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
