/*
 * Loads and saves a product's showcase entries through the model and passes the results to the
 * view. getShowCaseInfo fills the product info and then either the existing entries or a default
 * list. showCaseEditAdd sends the edited entries and reports success to the view, or shows a toast
 * with the error.
 */
package com.renraria.product.mvp.presenter;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.product.mvp.bean.EditShowCaseBean;
import com.renraria.product.mvp.bean.request.ShowCaseEditAddReq;
import com.renraria.product.mvp.bean.request.ShowCaseInfoReq;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import product.model.ShowCaseEditModel;
import product.view.ShowCaseEditView;

public class EditShowCasePresenter extends BasePresenter<ShowCaseEditView, ShowCaseEditModel> {

    public void getShowCaseInfo(String proId){
        // The product id is wrapped in a ShowCaseInfoReq before it reaches the model.
        getModel().loadShowCaseInfo(new ShowCaseInfoReq(proId), new PresenterObserver<EditShowCaseBean>(this) {
            @Override
            public void onFailure(String message, int code) {
                // Failure hides the loading view as success does, so a failed request does not
                // leave the spinner showing.
                getView().hideLoadView();
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(BaseBean<EditShowCaseBean> resp) {
                getView().hideLoadView();
                EditShowCaseBean data = resp.getData();
                // With null data the loading view is hidden and nothing else is drawn.
                if (data!=null){
                    getView().setupProductInfo(data);
                    // A non-empty list fills the price and count rows; a null or empty list, for
                    // example size 0, gets the default list instead.
                    if (data.getItems()!=null&&data.getItems().size()>0){
                        getView().setupPriceNumList(data.getItems());
                    }else {
                        getView().setupDefaultList();
                    }
                }
            }
        });
    }

    public void showCaseEditAdd(ShowCaseEditAddReq req){
        // Nothing here hides a loading view, and failure only shows the message as a toast.
        getModel().saveShowCase(req,new PresenterObserver<Object>(this){
            @Override
            public void onFailure(String message, int code) {
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(BaseBean<Object> resp) {
                getView().showCaseEditAddSuccess();
            }
        });
    }
}
