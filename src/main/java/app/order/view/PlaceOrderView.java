package app.order.view;

import com.renraria.user.mvp.bean.order.PlaceOrderDetailBean;
import com.renraria.user.mvp.bean.order.ShipAddressBean;

import app.mvp.base.BaseView;

import java.util.List;

/**
 * Callbacks that fill the order-placement screen: address, products, amount, description,
 * logistics option, and the submit result.
 */
public interface PlaceOrderView extends BaseView {
    void setupAddressInfo(ShipAddressBean address);

    void setupProductInfo(List<PlaceOrderDetailBean.ProductlistBean> products);

    void setupPayAmount(double price);

    /**
     * The submit result carries the order number, the price, and a time value given as a long.
     */
    void showSubmitResult(String orderNo, double price, long time);

    void setupOrderDesc(String goodName, String desc);

    void setupLogisticsInfo(PlaceOrderDetailBean.ExpresslistBean listBean);

    /**
     * This takes an int visibility value, not a boolean.
     */
    void setupLogisticsViewVisibility(int visibility);
}
