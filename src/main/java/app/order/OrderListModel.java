/*
 * Loads paged order lists and sends the confirm, delete and cancel actions for single orders
 * through the shared ApiService. Every method sends its request on an io thread and hands the
 * result to the caller's PresenterObserver on the Android main thread. The action methods take
 * only an order id, so the caller must reload the list afterwards for the screen to show the
 * changed state.
 */
package app.order;

import app.api2.ApiManager;
import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.user.mvp.bean.order.MyOrderListItemBean;
import com.renraria.user.mvp.bean.request.MyOrderListReq;
import com.renraria.user.mvp.bean.request.UpdateOrderReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderListModel extends BasePresenter2 {
    /**
     * MyOrderListReq carries the page query, and one page of MyOrderListItemBean arrives wrapped
     * in PageListBean.
     */
    public void getOrderList(MyOrderListReq myOrderListReq, PresenterObserver<PageListBean<MyOrderListItemBean>> observer) {
        ApiManager.getInstance().getService()
                // io线程
                 .getMyOrderList(myOrderListReq).subscribeOn(Schedulers.io())
                // 主线程
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(observer);
    }

    /**
     * Sends the same request as OrderDetailModel.confirmReceipt. The Object-typed reply carries no
     * data the list can use.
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
     * Deletion is only offered from the list model, since OrderDetailModel has no delete call.
     */
    public void deleteOrder(String orderId, PresenterObserver<Object> observer) {
        ApiManager.getInstance().getService()
                // io线程
                 .deleteOrder(new UpdateOrderReq(orderId)).subscribeOn(Schedulers.io())
                // 主线程
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(observer);
    }

    /**
     * This matches OrderDetailModel.cancelOrder: the order id is wrapped in UpdateOrderReq and no
     * payload comes back.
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
