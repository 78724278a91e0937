/*
 * Loads wish list pages and deletes a wish list product through the product API service. Both
 * methods forward the caller's request, subscribe on RxJava's IO scheduler and deliver to the
 * observer on the Android main thread. The page to load lives in the ListReq the caller passes,
 * and deletion returns an Object-typed result.
 */
package product.model;

import com.renraria.base_component.mvp.bean.CommonListBean;
import com.renraria.base_component.mvp.bean.WishListBean;
import com.renraria.base_component.mvp.bean.request.ListReq;
import com.renraria.product.mvp.bean.request.DeleteWishProductReq;

import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import product.api.ProductApiManager;

public class WishListModel extends BasePresenter2 {
    public void loadWishList(ListReq listReq, PresenterObserver<CommonListBean<WishListBean>> observer) {
        ProductApiManager.getInstance().getService().getWishList(listReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void deleteWishProduct(DeleteWishProductReq req, PresenterObserver<Object> observer) {
        ProductApiManager.getInstance().getService().deleteWishProduct(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
