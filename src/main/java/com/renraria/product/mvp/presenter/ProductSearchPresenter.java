/*
 * Loads the hot search keywords and hands them to the view; the keyword area is hidden when the
 * server returns none, and a failure shows the message as a toast.
 */
package com.renraria.product.mvp.presenter;

import android.view.View;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.product.mvp.bean.HotSearchKeywordBean;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import product.view.HotSearchView;
import product.model.HotSearchModel;

import java.util.List;

public class ProductSearchPresenter extends BasePresenter<HotSearchView, HotSearchModel> {

    public void hotSearch() {

        getModel().loadHotSearchKeywords(new PresenterObserver<List<HotSearchKeywordBean>>(this) {

            @Override
            public void onSuccess(BaseBean<List<HotSearchKeywordBean>> baseBean) {
                // Only a non-empty list reaches the view, which keeps get(0) below in range; the
                // first keyword is also passed again on its own.
                if (baseBean.getData() != null && baseBean.getData().size() > 0) {

                    getView().setIsVisibleHotSearchKeyword(View.VISIBLE);

                    getView().setupHotSearch(baseBean.getData());

                    getView().setupFirstHotSearch(baseBean.getData().get(0));
                } else {
                    getView().setIsVisibleHotSearchKeyword(View.GONE);
                }
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                ToastUtils.show(errorMsg);
            }
        });
    }
}
