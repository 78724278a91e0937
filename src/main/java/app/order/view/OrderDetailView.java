/*
 * Screen callbacks for order details: the detail bean, a reload request, and the latest logistics
 * entry.
 */
package app.order.view;

import com.renraria.user.mvp.bean.order.LogisticsListBean;
import com.renraria.user.mvp.bean.order.MyOrderDetailBean;

import app.mvp.base.BaseView;

/**
 * 类描述：订单详情页view
 */

public interface OrderDetailView extends BaseView {

    void setOrderDetailData(MyOrderDetailBean orderDetailBean);

    /**
     * The flag says whether the shown latest logistics step should be cleared during the reload.
     */
    void refreshData(boolean isClearLastProcess);

    void setOrderLastProcess(LogisticsListBean logisticsListBean);
}
