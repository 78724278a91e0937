/*
 * Serves the product detail screen with two separate calls: adding the product to the wish list
 * and loading its detail. Results with a null body are dropped, and errors are shown as toasts.
 */
package com.renraria.product.mvp.presenter;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.product.mvp.bean.AddWishResultBean;
import com.renraria.product.mvp.bean.ProductDetailBean;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import product.view.ProductDetailWishView;
import product.model.ProductDetailWishModel;

public class ProductSuitDetailPresenter extends BasePresenter<ProductDetailWishView, ProductDetailWishModel> {


    public void addWishRequest(String productId) {

        // showWishResult gets the server's result object; nothing on screen changes when that
        // object is null.
        getModel().addWish(productId, new PresenterObserver<AddWishResultBean>(this) {

            @Override
            public void onSuccess(BaseBean<AddWishResultBean> baseBean) {
                AddWishResultBean addWishResultBean = baseBean.getData();
                if (addWishResultBean != null) {
                    getView().showWishResult(addWishResultBean);
                }
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                ToastUtils.show(errorMsg);
            }
        });

    }

    public void getDetail(String productId) {
        getModel().loadDetail(productId, new PresenterObserver<ProductDetailBean>(this) {

            @Override
            public void onSuccess(BaseBean<ProductDetailBean> baseBean) {

                // The loading view is closed on both success and failure, before the body is
                // checked, so a null body still ends it.
                getView().closeLoading();

                ProductDetailBean productDetailBean = baseBean.getData();
                if (productDetailBean != null) {
                    getView().setDetailData(productDetailBean);
                }
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {

                getView().closeLoading();

                ToastUtils.show(errorMsg);
            }
        });
    }
}
