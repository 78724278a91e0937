/*
 * Loads the inner tab list for the news home screen with one request through NewsTabApi. The
 * loading view is hidden in both outcomes; a success with a non-empty list shows the tabs, a
 * failure shows null and toasts the message, and a success with empty or missing data makes no
 * further view call.
 */
package com.renraria.community.mvp.presenter;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.mvp.bean.NewsInnerTabListVO;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import app.community.NewsInnerTabView;
import app.community.api.NewsTabApi;

import java.util.List;

public class CommunityNewsHomePresenter extends BasePresenter<NewsInnerTabView, NewsTabApi> {
    public NewsTabApi model;

    public CommunityNewsHomePresenter() {
        model = new NewsTabApi();
    }

    /** 获取Tab所有数据*/
    public void getInnerTabList() {
        model.queryNewsInnerTabs(new PresenterObserver<List<NewsInnerTabListVO>>(this) {
            @Override
            public void onSuccess(BaseBean<List<NewsInnerTabListVO>> bean) {
                // getView() is called again in each callback rather than captured before the
                // request.
                getView().hideLoadingView();
                if(bean.getData()!=null&&bean.getData().size()>0) {
                    getView().showInnerTabList(bean.getData());
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                getView().hideLoadingView();
                getView().showInnerTabList(null);
                ToastUtils.show(msg);
            }
        });
    }

}
