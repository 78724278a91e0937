/*
 * Loads the community tab list and shows it. The view and model are read from the BasePresenter
 * accessors inside each callback rather than cached in fields.
 */
package com.renraria.community.mvp.presenter;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.mvp.bean.TabListVO;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import app.community.TabListView;
import app.community.api.TabListModel;

import java.util.List;

/**
 * Presenter
 * 社区标签列表
 */

public class MainTabPresenter extends BasePresenter<TabListView, TabListModel> {


    public void getTabList() {
        PresenterObserver<List<TabListVO>> presenterObserver = new PresenterObserver<List<TabListVO>>(this) {
            @Override
            public void onSuccess(BaseBean<List<TabListVO>> response) {
                getView().hideLoadingView();
                // A null or empty list hides the loading view but makes no showTabList call.
                // Failure calls showTabList(null), so the view must accept null.
                if (response.getData() != null && response.getData().size() > 0) {
                    getView().showTabList(response.getData());
                }
            }

            @Override
            public void onFailure(String error, int code) {
                getView().hideLoadingView();
                getView().showTabList(null);
                ToastUtils.showToast(error);
            }
        };
        getModel().fetchTabs(presenterObserver);
    }

}
