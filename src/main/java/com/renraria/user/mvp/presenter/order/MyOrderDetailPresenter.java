/*
 * Handles the order detail screen: it loads the detail, cancels the order, confirms receipt and
 * fetches the latest logistics state. Cancel and confirm both show the loading view. On success
 * they call refreshData, with true after a cancel and false after a confirmation. Only their
 * failure paths hide the loading view in this class. The latest-process lookup does not use the
 * presenter's OrderDetailModel; it creates a new LogisticsModel on each call.
 */
package com.renraria.user.mvp.presenter.order;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.user.mvp.bean.order.LogisticsListBean;
import com.renraria.user.mvp.bean.order.MyOrderDetailBean;
import com.renraria.user.mvp.bean.request.MyOrderDetailReq;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import app.order.view.OrderDetailView;
import app.order.OrderDetailModel;
import app.order.LogisticsModel;

/**
 * description 订单详情
 */
public class MyOrderDetailPresenter extends BasePresenter<OrderDetailView, OrderDetailModel> {

    /**
     * 取消订单
     *
     * @param orderNo
     */
    public void cancelOrder(String orderNo) {
        getView().showLoadingView();
        getModel().cancelOrder(orderNo, new PresenterObserver<Object>(this) {
            @Override
            public void onFailure(String msg, int code) {
                getView().hideLoadingView();
                ToastUtils.showMessage(msg);
            }

            @Override
            public void onSuccess(BaseBean<Object> data) {
                // On success the only call made here is refreshData(true); the loading view is not
                // hidden in this method.
                getView().refreshData(true);
            }
        });
    }

    /**
     * 确认收货
     *
     * @param orderNo
     */
    public void confirmReceiveGoods(String orderNo) {
        getView().showLoadingView();
        getModel().confirmReceipt(orderNo, new PresenterObserver<Object>(this) {
            @Override
            public void onFailure(String msg, int code) {
                getView().hideLoadingView();
                ToastUtils.showMessage(msg);
            }

            @Override
            public void onSuccess(BaseBean<Object> data) {
                // The false argument is what tells refreshData that this was a confirmed receipt
                // rather than a cancellation.
                getView().refreshData(false);
            }
        });
    }

    public void getOrderDetailData(MyOrderDetailReq req) {
        getView().showLoadingView();
        getModel().getOrderDetail(req, new PresenterObserver<MyOrderDetailBean>(this) {
            @Override
            public void onFailure(String msg, int code) {
                getView().hideLoadingView();
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(BaseBean<MyOrderDetailBean> data) {
                getView().hideLoadingView();
                if (data.getData() != null) {
                    getView().setOrderDetailData(data.getData());
                }
            }
        });
    }

    /**
     * 获取最新状态
     *
     * @param orderNo
     */
    public void getOrderLastProcess(String orderNo) {
        // A LogisticsModel is built per call because the presenter's own model is an
        // OrderDetailModel.
        new LogisticsModel().getLogisticsProcess(orderNo, new PresenterObserver<LogisticsListBean>(this) {
            @Override
            public void onFailure(String msg, int code) {
                // On failure the view is explicitly given null. A successful response with a null
                // payload makes no call at all, so the previous value stays in place.
                getView().setOrderLastProcess(null);
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(BaseBean<LogisticsListBean> data) {
                if (data.getData() != null) {
                    getView().setOrderLastProcess(data.getData());
                }
            }
        });
    }
}
