/*
 * Loads a product's detail and adds the product to a wish list, wrapping the product id in the
 * same detail request type for both. Each call runs on RxJava's IO scheduler and delivers its
 * result to the caller's observer on the Android main thread. The two calls are independent and
 * keep no state.
 */
package product.model;

import com.renraria.product.mvp.bean.AddWishResultBean;
import com.renraria.product.mvp.bean.ProductDetailBean;
import com.renraria.product.mvp.bean.request.ProductDetailReq;

import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import product.api.ProductApiManager;

public class ProductDetailWishModel extends BasePresenter2 {
    public void loadDetail(String productId, PresenterObserver<ProductDetailBean> observer) {
        ProductApiManager.getInstance().getService().getProductDetail(new ProductDetailReq(productId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void addWish(String productId, PresenterObserver<AddWishResultBean> observer) {
        ProductApiManager.getInstance().getService().addWish(new ProductDetailReq(productId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
