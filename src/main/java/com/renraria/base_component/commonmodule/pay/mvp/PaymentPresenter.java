/*
 * Loads the list of payment channels and requests a pre-payment order, passing each server result
 * to the PayView returned by getView(). Both requests go through getModel() with a
 * PresenterObserver bound to this presenter. Successes update the view, and failures show the
 * server message as a toast. goPrePay shows a loading view before its request, hides it on every
 * outcome, and only then hands the pre-pay data to callAppPay.
 */
package com.renraria.base_component.commonmodule.pay.mvp;

import com.renraria.base_component.R;
import com.renraria.base_component.commonmodule.bean.pay.PayChannelListBean;
import com.renraria.base_component.commonmodule.bean.pay.PrePayBean;
import com.renraria.base_component.commonmodule.bean.req.PaymentChannelReq;
import com.renraria.base_component.commonmodule.bean.req.PrePayReq;
import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.response.BaseBean;

import app.pay.mvp.PayPresenter;
import app.pay.mvp.PayView;
import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;

import java.util.List;

public class PaymentPresenter extends BasePresenter<PayView, PayPresenter> {

    public PaymentPresenter() {
    }

    public void getChannelList(PaymentChannelReq req) {
        getModel().fetchPayChannelList(req, new PresenterObserver<List<PayChannelListBean>>(this) {
            @Override
            public void onSuccess(BaseBean<List<PayChannelListBean>> value) {
                List<PayChannelListBean> data = value.getData();
                // A null or empty channel list is ignored with no toast, so the view keeps
                // whatever channels it already shows.
                if (data != null && data.size() > 0) {
                    getView().setPaymentChannelList(data);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * 订单预支付，预支付接口
     */
    public void goPrePay(PrePayReq req) {
        getView().showLoadingView(true);
        getModel().requestPrePay(req, new PresenterObserver<PrePayBean>(this) {
            @Override
            public void onSuccess(BaseBean<PrePayBean> value) {
                getView().hideLoadingView();
                // A success callback that carries no data is treated as a failure: the generic
                // pay_failed string is toasted and the app payment is not started.
                if (value != null && value.getData() != null) {
                    getView().callAppPay(value.getData());
                } else {
                    getView().hideLoadingView();
                    ToastUtils.showToast(R.string.pay_failed);
                }

            }

            @Override
            public void onFailure(String message, int code) {
                getView().hideLoadingView();
                ToastUtils.showToast(message);
            }
        });
    }

}
