/*
 * Loads the info needed to edit a showcase and saves an edit through the product API service. Both
 * methods forward the caller's request, run on RxJava's IO scheduler and deliver to the observer
 * on the Android main thread. saveShowCase's observer is typed to Object rather than to a result
 * bean.
 */
package product.model;

import com.renraria.product.mvp.bean.EditShowCaseBean;
import com.renraria.product.mvp.bean.request.ShowCaseEditAddReq;
import com.renraria.product.mvp.bean.request.ShowCaseInfoReq;

import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import product.api.ProductApiManager;

public class ShowCaseEditModel extends BasePresenter2 {

    public void loadShowCaseInfo(ShowCaseInfoReq body, PresenterObserver<EditShowCaseBean> observer){
        ProductApiManager.getInstance().getService().getEditShowCaseInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void saveShowCase(ShowCaseEditAddReq req, PresenterObserver<Object> observer) {
        ProductApiManager.getInstance().getService().addShowCaseEdit(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
