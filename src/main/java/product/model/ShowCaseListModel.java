/*
 * Makes the network calls for a showcase list screen: a summary info object, a list page fetched
 * with a generic list request, and deleting a product from the showcase. Each method forwards its
 * input to the product API service, subscribes on RxJava's IO scheduler and delivers to the
 * caller's observer on the Android main thread. No list or page state is held here.
 */
package product.model;

import com.renraria.base_component.mvp.bean.CommonListBean;
import com.renraria.base_component.mvp.bean.ShowCaseInfoBean;
import com.renraria.base_component.mvp.bean.ShowCaseVO;
import com.renraria.base_component.mvp.bean.request.ListReq;
import com.renraria.product.mvp.bean.request.DeleteShowCaseProductReq;

import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import product.api.ProductApiManager;

public class ShowCaseListModel extends BasePresenter2 {
    public void loadShowCaseInfo(PresenterObserver<ShowCaseInfoBean> observer) {
        ProductApiManager.getInstance().getService().getShowCaseInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void loadShowCaseList(ListReq listReq, PresenterObserver<CommonListBean<ShowCaseVO>> observer) {
        ProductApiManager.getInstance().getService().getShowCaseList(listReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The delete result is typed as Object, and this method updates no local list.
     */
    public void deleteShowCaseProduct(DeleteShowCaseProductReq req, PresenterObserver<Object> observer) {
        ProductApiManager.getInstance().getService().deleteShowCaseProduct(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
