/*
 * Supports placing an order through the shared ApiService: it loads the default shipping address,
 * fetches settlement details and submits the order. Each method runs its request on an io thread
 * and delivers the result to the caller's PresenterObserver on the Android main thread. The three
 * calls are independent here, so the caller must get the settlement detail before submitting.
 */
package app.order;

import app.api2.ApiManager;
import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import com.renraria.user.mvp.bean.order.PlaceOrderDetailBean;
import com.renraria.user.mvp.bean.order.ShipAddressBean;
import com.renraria.user.mvp.bean.order.SubmitPlaceOrderBean;
import com.renraria.user.mvp.bean.request.PlaceOrderDetailReq;
import com.renraria.user.mvp.bean.request.SubmitPlaceOrderReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PlaceOrderModel extends BasePresenter2 {
    /**
     * Returns a single default ShipAddressBean for preselecting the destination. The call takes no
     * arguments.
     */
    public void getShipAddressDefault(PresenterObserver<ShipAddressBean> observer) {
        ApiManager.getInstance().getService()
                // io线程
                 .getDefaultAddress().subscribeOn(Schedulers.io())
                // 主线程
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(observer);
    }

    /**
     * The caller builds PlaceOrderDetailReq, and the PlaceOrderDetailBean reply carries the
     * settlement data shown before the order is submitted.
     */
    public void getPlaceOrderDetail(PlaceOrderDetailReq placeOrderDetailReq, PresenterObserver<PlaceOrderDetailBean> observer) {
        ApiManager.getInstance().getService()
                // io线程
                 .getPlaceOrderDetail(placeOrderDetailReq).subscribeOn(Schedulers.io())
                // 主线程
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(observer);
    }

    /**
     * SubmitPlaceOrderReq is built by the caller, typically from the settlement data, and the
     * reply is a SubmitPlaceOrderBean.
     */
    public void submitPlaceOrder(SubmitPlaceOrderReq submitPlaceOrderReq,PresenterObserver<SubmitPlaceOrderBean> observer) {
        ApiManager.getInstance().getService()
                // io线程
                 .submitPlaceOrder(submitPlaceOrderReq).subscribeOn(Schedulers.io())
                // 主线程
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(observer);
    }
}
