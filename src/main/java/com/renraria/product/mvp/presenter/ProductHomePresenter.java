/*
 * Loads the home tab list and the top hot-search keyword through the model for the home view. A
 * tab-load failure hides the loading view, shows the failure view and hides the tab bar. Success
 * hides the failure view and shows the tabs only when the list has entries. Both hot-search
 * outcomes end refresh and load-more.
 */
package com.renraria.product.mvp.presenter;

import android.view.View;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.product.mvp.bean.HotSearchKeywordBean;
import com.renraria.product.mvp.bean.ProductHomeTab;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import product.model.ProductHomeTabModel;
import product.view.ProductHomeView;

import java.util.List;

public class ProductHomePresenter extends BasePresenter<ProductHomeView,ProductHomeTabModel> {

    public void getProductTabListData(){
        getModel().loadHomeTabs(new PresenterObserver<List<ProductHomeTab>>(this) {
            @Override
            public void onFailure(String message, int code) {
                getView().hideLoadingView();
                ToastUtils.show(message);
                // The failure view is shown and the tab bar hidden, so no empty tab strip stays on
                // screen.
                getView().setDataFailed(View.VISIBLE);
                getView().setTabVisible(View.GONE);
            }

            @Override
            public void onSuccess(BaseBean<List<ProductHomeTab>> resp) {
                getView().hideLoadingView();
                // The failure view is hidden even when the list turns out empty; then the tab bar
                // is hidden as well and the screen shows neither.
                getView().setDataFailed(View.GONE);
                if (resp.getData()!=null&&resp.getData().size()>0){
                    getView().setTabVisible(View.VISIBLE);
                    getView().setupProductTabList(resp.getData());
                }else{
                    getView().setTabVisible(View.GONE);
                }
            }
        });
    }




    /**
     * Unlike the category screen's version, this ends the refresh and load-more state first, so a
     * pull-to-refresh ends even when no keyword comes back.
     */
    public void hotSearch() {
        getModel().loadHotSearchKeywords(new PresenterObserver<List<HotSearchKeywordBean>>(this) {
            @Override
            public void onFailure(String message, int code) {
                getView().finishRefreshAndLoadMore();
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(BaseBean<List<HotSearchKeywordBean>> resp) {
                getView().finishRefreshAndLoadMore();
                // Only the first keyword is used; with a null or empty list the view is left as it
                // was.
                if (resp.getData() != null && resp.getData().size() > 0) {
                    getView().setupFirstHotSearch(resp.getData().get(0));
                }
            }
        });
    }

}
