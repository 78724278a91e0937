/*
 * Fetches an order's logistics progress through the shared ApiService, on an io thread, and
 * delivers it to the caller's observer on the Android main thread.
 */
package app.order;

import app.api2.ApiManager;
import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import com.renraria.user.mvp.bean.order.LogisticsListBean;
import com.renraria.user.mvp.bean.request.UpdateOrderReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LogisticsModel extends BasePresenter2 {
    /**
     * Wraps the bare order id in UpdateOrderReq, the same request type the order actions use.
     */
    public void getLogisticsProcess(String orderId, PresenterObserver<LogisticsListBean> observer) {
        ApiManager.getInstance().getService()
                // io线程
                 .getLogisticsProcess(new UpdateOrderReq(orderId)).subscribeOn(Schedulers.io())
                // 主线程
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(observer);
    }
}
