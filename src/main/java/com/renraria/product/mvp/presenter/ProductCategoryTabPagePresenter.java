/*
 * Loads the tag page items of one category and either passes them to the view or shows the no-data
 * state. Failure shows both the no-data state and the error as a toast.
 */
package com.renraria.product.mvp.presenter;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.product.mvp.bean.ProductCategoryTagPageItemBean;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import product.model.ProductCategoryTagModel;
import product.view.ProductCategoryTagView;

import java.util.List;

public class ProductCategoryTabPagePresenter extends BasePresenter<ProductCategoryTagView, ProductCategoryTagModel> {

    public void getCategoryTabPageList(String categoryId) {
        // The category id is passed to the model as a plain string, not wrapped in
        // ProductCategoryTagPageItemReq.
        getModel().loadTagPage(categoryId, new PresenterObserver<List<ProductCategoryTagPageItemBean>>(this
                ) {
                    @Override
                    public void onFailure(String message, int code) {
                        getView().showNoData(true);
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onSuccess(BaseBean<List<ProductCategoryTagPageItemBean>> resp) {
                        List<ProductCategoryTagPageItemBean> data = resp.getData();
                        // The no-data state is cleared before setData, so a list with at least one
                        // item is never shown behind the empty placeholder.
                        if (data != null && data.size() > 0) {
                            getView().showNoData(false);
                            getView().setData(data);
                        }else{
                            getView().showNoData(true);
                        }
                    }
                }
        );
    }
}
