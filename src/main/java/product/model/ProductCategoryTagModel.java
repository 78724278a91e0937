/*
 * Fetches the item list for one category tag. loadTagPage wraps the tag string in a request object
 * and sends it through the product API service on the IO scheduler. The resulting list is handed
 * to the observer on the Android main thread.
 */
package product.model;

import com.renraria.product.mvp.bean.ProductCategoryTagPageItemBean;
import com.renraria.product.mvp.bean.request.ProductCategoryTagPageItemReq;

import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import product.api.ProductApiManager;

import java.util.List;

public class ProductCategoryTagModel extends BasePresenter2 {

    public void loadTagPage(String categoryTag, PresenterObserver<List<ProductCategoryTagPageItemBean>> observer) {
        ProductCategoryTagPageItemReq request = new ProductCategoryTagPageItemReq(categoryTag);
        ProductApiManager.getInstance().getService().getProductCategoryTagPageItems(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
