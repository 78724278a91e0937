/*
 * Loads the category list and the hot-search keywords through the model for the same view. Both
 * calls are independent and can be made in any order. The category result toggles the view's
 * no-data state, while hot search only ever uses the first keyword.
 */
package com.renraria.product.mvp.presenter;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.product.mvp.bean.HotSearchKeywordBean;
import com.renraria.product.mvp.bean.ProductCategoryBean;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import product.model.ProductCategoryModel;
import product.view.HotSearchCategoryView;

import java.util.List;

public class ProductCategoryPresenter extends BasePresenter<HotSearchCategoryView, ProductCategoryModel> {

    public void getCategoryList() {
        getModel().loadCategories(new PresenterObserver<List<ProductCategoryBean>>(this) {
            @Override
            public void onFailure(String message, int code) {
                // On failure the no-data state is shown as well as the toast.
                getView().showNoData(true);
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(BaseBean<List<ProductCategoryBean>> resp) {
                List<ProductCategoryBean> data = resp.getData();
                // A null list and an empty list are treated alike: both show the no-data state and
                // never call setData.
                if (data != null && data.size() > 0) {
                    getView().showNoData(false);
                    getView().setData(data);
                }else{
                    getView().showNoData(true);
                }
            }
        });
    }

    /**
     * Only element 0 of the keyword list reaches the view; a null or empty list changes nothing
     * and shows no message.
     */
    public void hotSearch() {
        getModel().loadHotSearchKeywords(new PresenterObserver<List<HotSearchKeywordBean>>(this) {
            @Override
            public void onFailure(String message, int code) {
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(BaseBean<List<HotSearchKeywordBean>> resp) {
                if (resp.getData() != null && resp.getData().size() > 0) {
                    getView().setupFirstHotSearch(resp.getData().get(0));
                }
            }
        });
    }
}
