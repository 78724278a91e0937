package app.order.view;

import com.renraria.user.mvp.bean.order.LogisticsListBean;

import app.mvp.base.BaseView;

import java.util.List;

/**
 * Receives the logistics entries, the tracking number and name, and a signal that the request has
 * finished.
 */
public interface LogisticsView extends BaseView {
    void setLogisticsList(List<LogisticsListBean.ListBean> list);

    void setLogisticsInfo(String logisticsNo, String name);

    void requestFinish();

}
