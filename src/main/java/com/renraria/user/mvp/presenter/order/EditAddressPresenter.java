/*
 * Drives the address edit screen: it loads the province list, loads the city and district list for
 * one province code, and saves the address through AddressModel. Each request shows the loading
 * view before calling the model and hides it in both the success and the failure callback, so the
 * two calls stay paired for every request. Results go to the view as returned, including a null
 * payload.
 */
package com.renraria.user.mvp.presenter.order;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.user.mvp.bean.order.CityDistrictsBean;
import com.renraria.user.mvp.bean.order.ProvinceBean;
import com.renraria.user.mvp.bean.request.GetCityDistrictsReq;
import com.renraria.user.mvp.bean.request.SaveAddressReq;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import app.order.view.AddressEditView;
import app.order.AddressModel;
import app.lib.user.widget.area.AreaSelectDialog;

import java.util.List;

/**
 * @Description: 编辑地址
 */
public class EditAddressPresenter extends BasePresenter<AddressEditView, AddressModel> {

    /**
     * 获取市级信息数据
     *
     * @param provinceCode
     */
    public void getCityDistrictsList(String provinceCode, final AreaSelectDialog.AreaSelectCallback callback) {
        // The callback is not invoked here. It is passed unchanged to setupCityDistricsList along
        // with the fetched list.
        getView().showLoadingView();
        getModel().getCityDistricts(new GetCityDistrictsReq(provinceCode), new PresenterObserver<List<CityDistrictsBean>>(this) {
            @Override
            public void onFailure(String msg, int code) {
                getView().hideLoadingView();
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(BaseBean<List<CityDistrictsBean>> data) {
                getView().hideLoadingView();
                // The list is passed without a null check, so setupCityDistricsList must accept a
                // null list.
                getView().setupCityDistricsList(data.getData(), callback);
            }
        });
    }

    /**
     * 获取省级列表数据
     */
    public void getProvinceList() {
        getView().showLoadingView();
        getModel().getProvinces(new PresenterObserver<List<ProvinceBean>>(this) {
            @Override
            public void onFailure(String msg, int code) {
                getView().hideLoadingView();
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(BaseBean<List<ProvinceBean>> data) {
                getView().hideLoadingView();
                // As with the city list, the province list reaches the view even when the payload
                // is null.
                getView().setupProvinceList(data.getData());
            }
        });
    }

    /**
     * 保存地址
     *
     * @param req
     */
    public void saveAddress(SaveAddressReq req) {
        getView().showLoadingView();
        getModel().saveAddress(req, new PresenterObserver<Object>(this) {
            @Override
            public void onFailure(String msg, int code) {
                getView().hideLoadingView();
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(BaseBean<Object> data) {
                getView().hideLoadingView();
                // The response payload is ignored; only the fact that the call succeeded is
                // reported to the view.
                getView().saveAddressSuccess();
            }
        });
    }
}
