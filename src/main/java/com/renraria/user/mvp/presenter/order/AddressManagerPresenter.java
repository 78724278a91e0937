/*
 * Loads the saved shipping addresses into a ShipAddressView and deletes addresses or sets the
 * default one through ShipAddressModel. Loading the list turns the empty view on or off depending
 * on whether any address came back. Delete and set-default share one request path. The callbacks
 * capture the isDelete flag and use it to decide whether the loading view is involved and which
 * view method receives the list position.
 */
package com.renraria.user.mvp.presenter.order;

import android.view.View;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.user.mvp.bean.order.ShipAddressBean;
import com.renraria.user.mvp.bean.request.ShipAddressOptionReq;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import app.order.view.ShipAddressView;
import app.order.ShipAddressModel;

import java.util.List;

/**
 * @Description: 地址管理
 */
public class AddressManagerPresenter extends BasePresenter<ShipAddressView, ShipAddressModel> {

    /**
     * 获取地址列表
     */
    public void getAddressList() {
        getModel().getShipAddressList(new PresenterObserver<List<ShipAddressBean>>(this) {
            @Override
            public void onFailure(String msg, int code) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(BaseBean<List<ShipAddressBean>> data) {
                // Null and an empty list are handled the same way. For example, zero addresses
                // shows the empty view and leaves the existing list as it is, because
                // setupAddressList is not called.
                if (data.getData() != null && data.getData().size() > 0) {
                    getView().setupEmptyViewVisibility(View.GONE);
                    getView().setupAddressList(data.getData());
                } else {
                    getView().setupEmptyViewVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 地址操作
     *
     * @param req
     * @param position
     * @param isDelete
     */
    public void shipAddressOption(ShipAddressOptionReq req, int position, boolean isDelete) {
        // Only deletion shows a loading view. The same flag is checked again in both callbacks, so
        // hide is called only when show was.
        if (isDelete){
            getView().showLoadingView();;
        }
        getModel().updateShipAddress(req, new PresenterObserver<Object>(this) {
            @Override
            public void onFailure(String msg, int code) {
                if (isDelete){
                    getView().hideLoadingView();;
                }
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(BaseBean<Object> data) {
                if (isDelete){
                    getView().hideLoadingView();;
                    getView().deleteAddressSuccess(position);
                }else {
                    // When isDelete is false, position is the position of the address being
                    // made the default, not of a deleted one.
                    getView().setupAddressDefaultSuccess(position);
                }
            }
        });
    }
}
