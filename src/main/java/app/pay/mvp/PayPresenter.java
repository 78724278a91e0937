/*
 * Sends two payment requests through the shared ApiService: one fetches the available payment
 * channels and one places a pre-pay order. Each request runs on RxJava's io scheduler and delivers
 * its result to the caller's PresenterObserver on the Android main thread. The presenter keeps no
 * state between calls; the caller's observer handles success and error.
 */
package app.pay.mvp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.renraria.base_component.commonmodule.bean.pay.PayChannelListBean;
import com.renraria.base_component.commonmodule.bean.pay.PrePayBean;
import com.renraria.base_component.commonmodule.bean.req.PaymentChannelReq;
import com.renraria.base_component.commonmodule.bean.req.PrePayReq;

import app.mvp.base.BasePresenter2;
import app.net.api.ApiClient;
import app.net.api.ApiService;
import app.net.observer.PresenterObserver;

import java.util.List;

public class PayPresenter extends BasePresenter2 {

  /**
   * 获取支付渠道列表
   */
  public void fetchPayChannelList(PaymentChannelReq req, PresenterObserver<List<PayChannelListBean>> observer) {
    ApiClient.getInstance().createService(ApiService.class)
        .getPayChannels(req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }

  /**
   * 预支付下单
   */
  public void requestPrePay(PrePayReq req, PresenterObserver<PrePayBean> observer) {
    ApiClient.getInstance().createService(ApiService.class)
        .prePay(req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }
}
