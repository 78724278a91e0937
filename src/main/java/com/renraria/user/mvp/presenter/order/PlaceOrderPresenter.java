/*
 * Prepares and submits an order through PlaceOrderModel. It loads the default shipping address,
 * then the product, delivery, description and amount details, and finally submits the order. The
 * detail response is split across several view setters. Each one is guarded so that a missing part
 * leaves its section untouched, except delivery, whose visibility is set in both cases. Submission
 * passes the new order number, pay amount and overtime value to showSubmitResult.
 */
package com.renraria.user.mvp.presenter.order;

import android.text.TextUtils;
import android.view.View;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.user.mvp.bean.order.PlaceOrderDetailBean;
import com.renraria.user.mvp.bean.order.ShipAddressBean;
import com.renraria.user.mvp.bean.order.SubmitPlaceOrderBean;
import com.renraria.user.mvp.bean.request.PlaceOrderDetailReq;
import com.renraria.user.mvp.bean.request.SubmitPlaceOrderReq;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import app.order.view.PlaceOrderView;
import app.order.PlaceOrderModel;

import java.util.List;

/**
 * description 提交订单
 */
public class PlaceOrderPresenter extends BasePresenter<PlaceOrderView, PlaceOrderModel> {

    /**
     * Only the default shipping address is requested. It goes to setupAddressInfo without a null
     * check, so the view may receive null.
     */
    public void getAddressList() {
        getModel().getShipAddressDefault(new PresenterObserver<ShipAddressBean>(this) {
            @Override
            public void onFailure(String msg, int code) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(BaseBean<ShipAddressBean> data) {
                getView().setupAddressInfo(data.getData());
            }
        });
    }


    /**
     * 获取商品信息
     *
     * @param req
     */
    public void getPlaceOrderDetail(PlaceOrderDetailReq req) {
        getView().showLoadingView();
        getModel().getPlaceOrderDetail(req, new PresenterObserver<PlaceOrderDetailBean>(this) {
            @Override
            public void onFailure(String msg, int code) {
                getView().hideLoadingView();
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(BaseBean<PlaceOrderDetailBean> data) {
                getView().hideLoadingView();
                PlaceOrderDetailBean placeOrderDetailBean = data.getData();
                if (placeOrderDetailBean != null) {
                    List<PlaceOrderDetailBean.ProductlistBean> productlistBeans = placeOrderDetailBean.getProductlist();
                    if (productlistBeans != null && productlistBeans.size() > 0) {
                        getView().setupProductInfo(productlistBeans);
                    }
                    // Only the first delivery entry is displayed. For example, with three entries
                    // the section is made visible and entry 0 is shown; if entry 0 is null, the
                    // section stays visible with no info set.
                    List<PlaceOrderDetailBean.ExpresslistBean> expresslistBeans = placeOrderDetailBean.getExpresslist();
                    if (expresslistBeans != null && expresslistBeans.size() > 0) {
                        getView().setupLogisticsViewVisibility(View.VISIBLE);
                        if (expresslistBeans.get(0) != null) {
                            getView().setupLogisticsInfo(expresslistBeans.get(0));
                        }
                    }else {
                        getView().setupLogisticsViewVisibility(View.GONE);
                    }

                    // The description and the buyer tips are shown together, and only when the
                    // description is non-empty; the tips are never shown on their own.
                    if (!TextUtils.isEmpty(placeOrderDetailBean.getOrderdesc())) {
                        getView().setupOrderDesc(placeOrderDetailBean.getOrderdesc(), placeOrderDetailBean.getBuyertips());
                    }

                    // The pay amount is set whenever the detail is non-null, even when the product
                    // list was empty or missing.
                    getView().setupPayAmount(placeOrderDetailBean.getPayamount());
                }
            }
        });
    }

    /**
     * 提交订单
     *
     * @param req
     */
    public void submitPlaceOrder(SubmitPlaceOrderReq req) {
        getView().showLoadingView();
        getModel().submitPlaceOrder(req, new PresenterObserver<SubmitPlaceOrderBean>(this) {
            @Override
            public void onFailure(String msg, int code) {
                getView().hideLoadingView();
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(BaseBean<SubmitPlaceOrderBean> data) {
                getView().hideLoadingView();
                SubmitPlaceOrderBean bean = data.getData();
                // A successful response without a payload hides the loading view but shows no
                // result.
                if (bean!=null){
                    getView().showSubmitResult(bean.getOrderno(), bean.getPayamount(), bean.getOvertime());
                }
            }
        });
    }
}
