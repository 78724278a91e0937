/*
 * Lists the user's saved shipping addresses and sends changes to them through the shared
 * ApiService. Each request runs on an io thread and reports to the caller's PresenterObserver on
 * the Android main thread.
 */
package app.order;

import app.api2.ApiManager;
import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import com.renraria.user.mvp.bean.order.ShipAddressBean;
import com.renraria.user.mvp.bean.request.ShipAddressOptionReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ShipAddressModel extends BasePresenter2 {
    public void getShipAddressList(PresenterObserver<List<ShipAddressBean>> observer) {
        ApiManager.getInstance().getService()
                // io线程
                 .getShipAddressList().subscribeOn(Schedulers.io())
                // 主线程
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(observer);
    }

    /**
     * The observer gets an Object-typed reply, so the caller must fetch the list again to see the
     * change.
     */
    public void updateShipAddress(ShipAddressOptionReq shipAddressOptionReq,PresenterObserver<Object> observer) {
        ApiManager.getInstance().getService()
                // io线程
                 .updateShipAddress(shipAddressOptionReq).subscribeOn(Schedulers.io())
                // 主线程
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(observer);
    }
}
