/*
 * Loads a product's detail, its two related lists and its wish action, with each result going to
 * its own view method. getDetail closes the loading view on both outcomes. getSuitData and
 * getComponentData call the same model method and differ only in the leading number, 1 or 2, and
 * in the view setter they fill. addWishRequest passes the wish result to the view.
 */
package com.renraria.product.mvp.presenter;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.product.mvp.bean.AddWishResultBean;
import com.renraria.product.mvp.bean.ProductDetailBean;
import com.renraria.product.mvp.bean.SearchResultProductBean;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import product.model.ProductDetailModel;
import product.view.ProductDetailView;

public class ProductPartDetailPresenter extends BasePresenter<ProductDetailView, ProductDetailModel> {
    /**
     * Closes the loading view before anything else on both outcomes, so the spinner ends even when
     * the data is null.
     */
    public void getDetail(String productid) {
        getModel().loadDetail(productid, new PresenterObserver<ProductDetailBean>(this) {
            @Override
            public void onFailure(String message, int code) {
                getView().closeLoading();
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(BaseBean<ProductDetailBean> resp) {
                getView().closeLoading();
                ProductDetailBean data = resp.getData();
                // A null body still closes the loading view, but setDetailData is not called.
                if (data != null) {
                    getView().setDetailData(data);
                }
            }
        });
    }

    public void getSuitData(String productid) {
        // The leading 1 is the only thing that separates this request from the one in
        // getComponentData.
        getModel().loadSearchList(1, productid, new PresenterObserver<PageListBean<SearchResultProductBean>>(this) {
            @Override
            public void onFailure(String message, int code) {
                // Failure passes null to the view as well as showing a toast, so setSuitData must
                // handle null.
                getView().setSuitData(null);
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(BaseBean<PageListBean<SearchResultProductBean>> resp) {
                PageListBean<SearchResultProductBean> data = resp.getData();
                if (data != null) {
                    // Passes getList as it is, so the view may receive null or an empty list here
                    // too.
                    getView().setSuitData(data.getList());
                } else {
                    getView().setSuitData(null);
                }
            }
        });
    }

    public void getComponentData(String productid) {
        // Same call as getSuitData, but with 2 as the leading value, and the result goes to
        // setComponentData.
        getModel().loadSearchList(2, productid, new PresenterObserver<PageListBean<SearchResultProductBean>>(this) {
            @Override
            public void onFailure(String message, int code) {
                getView().setComponentData(null);
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(BaseBean<PageListBean<SearchResultProductBean>> resp) {
                PageListBean<SearchResultProductBean> data = resp.getData();
                if (data != null) {
                    getView().setComponentData(data.getList());
                } else {
                    // Null data is delivered as null, the same as on failure, so the view cannot
                    // tell the two apart.
                    getView().setComponentData(null);
                }
            }
        });
    }

    public void addWishRequest(String productId) {
        // Failure only shows a toast, leaving the view unchanged.
        getModel().addWish(productId, new PresenterObserver<AddWishResultBean>(this) {
            @Override
            public void onFailure(String message, int code) {
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(BaseBean<AddWishResultBean> resp) {
                AddWishResultBean data = resp.getData();
                // showWishResult is called only for a non-null result; a success with no body
                // gives no feedback.
                if (data!=null){
                    getView().showWishResult(data);
                }
            }
        });
    }

}
