/*
 * Fetches and toggles a product-price subscription for a SubscribeView through NoticeModel. Both
 * requests pass the returned NoticeBean to setupSubcribeStatus, so the view shows the status the
 * server last reported. The toggle also calls refreshGoodpriceSubcribe. Failures only show the
 * message as a toast.
 */
package com.renraria.user.mvp.presenter.notice;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.user.mvp.bean.request.NoticeReq;
import com.renraria.user.mvp.bean.user.NoticeBean;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import app.user.view.notice.SubscribeView;
import app.notice.NoticeModel;

public class NoticePresenter extends BasePresenter<SubscribeView, NoticeModel> {

    /**
     * 取得商品价格订阅状态
     */
    public void getSubscribeStatus(){
        getModel().getFocusStatus(new PresenterObserver<NoticeBean>(this) {
            @Override
            public void onFailure(String msg, int code) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(BaseBean<NoticeBean> data) {
                // A response with no payload leaves the view unchanged instead of passing null to
                // it.
                if (data.getData()!=null){
                    getView().setupSubcribeStatus(data.getData());
                }
            }
        });
    }

    /**
     * 订阅/取消订阅
     *
     * @param req
     */
    public void updateGoodPriceFocusStatus(NoticeReq req) {
        getModel().editFocus(req, new PresenterObserver<NoticeBean>(this) {
            @Override
            public void onFailure(String msg, int code) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(BaseBean<NoticeBean> data) {
                // Both view calls are skipped together when the payload is null, so
                // refreshGoodpriceSubcribe only runs after a status has been applied.
                if (data.getData() != null) {
                    getView().setupSubcribeStatus(data.getData());
                    getView().refreshGoodpriceSubcribe();
                }
            }
        });
    }
}
