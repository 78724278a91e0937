/*
 * Loads one order's detail and sends the confirm-receipt and cancel actions for it through the
 * shared ApiService. Each request runs on an io thread, and its result reaches the caller's
 * PresenterObserver on the Android main thread. The two actions build UpdateOrderReq from an order
 * id, while the detail query takes a caller-built MyOrderDetailReq.
 */
package app.order;

import app.api2.ApiManager;
import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import com.renraria.user.mvp.bean.order.MyOrderDetailBean;
import com.renraria.user.mvp.bean.request.MyOrderDetailReq;
import com.renraria.user.mvp.bean.request.UpdateOrderReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderDetailModel extends BasePresenter2 {
    /**
     * The caller builds the detail request, so this method adds no fields of its own.
     */
    public void getOrderDetail(MyOrderDetailReq myOrderDetailReq, PresenterObserver<MyOrderDetailBean> observer) {
        ApiManager.getInstance().getService()
                // io线程
                 .getMyOrderDetail(myOrderDetailReq).subscribeOn(Schedulers.io())
                // 主线程
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(observer);
    }

    /**
     * This repeats OrderListModel.confirmReceipt, so the detail and list screens send identical
     * requests.
     */
    public void confirmReceipt(String orderId, PresenterObserver<Object> observer) {
        ApiManager.getInstance().getService()
                // io线程
                 .confirmReceipt(new UpdateOrderReq(orderId)).subscribeOn(Schedulers.io())
                // 主线程
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(observer);
    }

    /**
     * Like confirmReceipt, this sends only the order id, wrapped in UpdateOrderReq.
     */
    public void cancelOrder(String orderId, PresenterObserver<Object> observer) {
        ApiManager.getInstance().getService()
                // io线程
                 .cancelOrder(new UpdateOrderReq(orderId)).subscribeOn(Schedulers.io())
                // 主线程
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(observer);
    }
}
