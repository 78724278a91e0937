/*
 * Loads paged part lists for a product and keeps one request object. Callers get it from
 * getPartListRequest and then pass it to loadPartList, which runs the call on the IO scheduler and
 * reports on the main thread.
 */
package product.model;

import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.product.mvp.bean.SearchResultProductBean;
import com.renraria.product.mvp.bean.request.ProductDetailPartListReq;

import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import product.api.ProductApiManager;

public class ProductDetailPartModel extends BasePresenter2 {
    public ProductDetailPartListReq partListRequest;

    // Created once and reused on later calls
    public ProductDetailPartListReq getPartListRequest(String productId, int sellerId){
        // Arguments count only on the first call. After a call with product A, a later call with
        // product B still returns A's request. Setting the public field to null makes the next
        // call build a fresh one.
        if(partListRequest == null){
            partListRequest = new ProductDetailPartListReq(1, 10, productId, sellerId);
        }
        return partListRequest;
    }

    public void loadPartList(ProductDetailPartListReq request, PresenterObserver<PageListBean<SearchResultProductBean>> observer) {
        ProductApiManager.getInstance().getService().getProductDetailPartList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
