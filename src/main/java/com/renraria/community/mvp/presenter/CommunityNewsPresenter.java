/*
 * Loads one page of community news through CommunityNewsModel and reports it to CommunityNewsView.
 * getNewsList stores getView() in iView before sending; on success it hides the loading view, ends
 * the load and shows the page, and on failure it hides the loading view, ends the load and reports
 * the requested page number through loadFailed.
 */
package com.renraria.community.mvp.presenter;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.mvp.bean.CommunityNewsListBean;
import com.renraria.community.mvp.bean.request.CommunityNewsReq;

import app.net.observer.PresenterObserver;
import app.community.CommunityNewsView;
import app.community.api.CommunityNewsModel;

public class CommunityNewsPresenter extends BasePresenter<CommunityNewsView, CommunityNewsModel> {

    public CommunityNewsModel model;
    public CommunityNewsView iView;

    public CommunityNewsPresenter() {
        model = new CommunityNewsModel();
    }

    public void getNewsList(CommunityNewsReq req) {
        iView = getView();
        PresenterObserver observer = new PresenterObserver<PageListBean<CommunityNewsListBean>>(this) {
            @Override
            public void onSuccess(BaseBean<PageListBean<CommunityNewsListBean>> bean) {
                if (iView != null) {
                    iView.hideLoadingView();
                    iView.loadComplete();
                    iView.showNewsList(bean.getData());
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (iView != null) {
                    iView.hideLoadingView();
                    iView.loadComplete();
                    // Passing the request's page number lets the view tell a failed first page
                    // from a failed later page.
                    iView.loadFailed(req.getPage());
                }
            }
        };
        model.fetchCommunityNews(req, observer);
    }

}
