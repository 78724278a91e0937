/*
 * Loads the logistics tracking for one order into a LogisticsView. requestFinish is called first
 * in both outcomes, so the view's request state ends whether or not data arrived. On success the
 * express company and number are set, then the tracking entries if there are any.
 */
package com.renraria.user.mvp.presenter.order;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.user.mvp.bean.order.LogisticsListBean;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import app.order.view.LogisticsView;
import app.order.LogisticsModel;

import java.util.List;

/**
 * description 物流信息;
 */
public class LogisticsListPresenter extends BasePresenter<LogisticsView, LogisticsModel> {

    public void getData(String orderNo) {
        getModel().getLogisticsProcess(orderNo, new PresenterObserver<LogisticsListBean>(this) {
            @Override
            public void onFailure(String msg, int code) {
                getView().requestFinish();
                ToastUtils.showMessage(msg);
            }

            @Override
            public void onSuccess(BaseBean<LogisticsListBean> data) {
                getView().requestFinish();
                // Company and number are shown even when the entry list is null or empty. In that
                // case setLogisticsList is not called, and whatever list the view already holds
                // stays in place.
                if (data != null && data.getData() != null) {
                    LogisticsListBean logisticsListBean = data.getData();
                    getView().setLogisticsInfo(logisticsListBean.getExpresscompany(), logisticsListBean.getExpressno());
                    List<LogisticsListBean.ListBean> list = logisticsListBean.getList();
                    if (list != null && list.size() > 0) {
                        getView().setLogisticsList(list);
                    }
                }
            }
        });
    }
}
