/*
 * Serves the good-price news screen: a paged news list, attitude statements on items, and reading
 * or changing whether the user follows this news type. List and attitude calls store getView() in
 * iView and use it from their callbacks. The focus-status methods go through getModel() instead of
 * the model field and call getView() inside their callbacks. showGoodPriceFocusStatus gets false
 * after the initial query and true after an update, and both focus calls toast the server message
 * on failure.
 */
package com.renraria.community.mvp.presenter;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.mvp.bean.CommunityNewsGoodPriceListBean;
import com.renraria.community.mvp.bean.NewsFocusStatusVO;
import com.renraria.community.mvp.bean.request.CommunityNewsReq;
import com.renraria.community.mvp.bean.request.NewsFocusReq;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import app.community.NewsGoodPriceView;
import app.community.api.NewsFocusApi;

public class CommunityNewsGoodPricePresenter extends BasePresenter<NewsGoodPriceView, NewsFocusApi> {

    public NewsFocusApi model;
    public NewsGoodPriceView iView;

    public CommunityNewsGoodPricePresenter() {
        model = new NewsFocusApi();
    }

    //获取社区好价信息列表
    public void getCommunityNewsGoodPriceList(CommunityNewsReq req) {
        iView = getView();
        PresenterObserver observer = new PresenterObserver<PageListBean<CommunityNewsGoodPriceListBean>>(this) {
            @Override
            public void onSuccess(BaseBean<PageListBean<CommunityNewsGoodPriceListBean>> bean) {
                // Success hides the spinner and ends the load before the page data is shown;
                // failure does the same and then calls loadFailed with the requested page number.
                if (iView != null) {
                    iView.hideLoadingView();
                    iView.loadComplete();
                    iView.showCommunityNewsGoodPriceList(bean.getData());
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (iView != null) {
                    iView.hideLoadingView();
                    iView.loadComplete();
                    iView.loadFailed(req.getPage());
                }
            }
        };
        model.queryCommunityNews(req, observer);
    }

    /**
     * 对资讯内容表态
     */
    public void doAttitude(final int position, StatementReq req) {
        // Only a success reaches the view; a failed statement produces no view call.
        iView = getView();
        model.sendStatement(req, new PresenterObserver<StatementResultVO>(this) {
            @Override
            public void onSuccess(BaseBean<StatementResultVO> bean) {
                if (iView != null) {
                    iView.showAttitudeResult(position, bean.getData());
                }
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        });
    }


    /**
     * 获取资讯关注状态信息（入口获取）
     */
    public void getGoodPriceFocusStatus() {
        iView = getView();
        getModel().queryNewsFocusStatus(new PresenterObserver<NewsFocusStatusVO>(this) {
            @Override
            public void onSuccess(BaseBean<NewsFocusStatusVO> bean) {
                // The loading view is hidden before the data check, so a success with no data
                // still clears it without showing any status.
                if (iView != null) {
                    iView.hideLoadingView();
                }
                if (null != bean && null != bean.getData()) {
                    NewsFocusStatusVO focusVO = bean.getData();
                    getView().showGoodPriceFocusStatus(focusVO, false);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (iView != null) {
                    iView.hideLoadingView();
                }
                // The server's failure message is shown as a toast after the loading view is
                // hidden.
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * 更新资讯关注信息（添加/删除）
     */
    public void updateGoodPriceFocusStatus(NewsFocusReq req) {
        getModel().updateNewsFocus(req, new PresenterObserver<NewsFocusStatusVO>(this) {
            @Override
            public void onSuccess(BaseBean<NewsFocusStatusVO> bean) {
                if (null != bean && null != bean.getData()) {
                    NewsFocusStatusVO focusVO = bean.getData();
                    // true marks this status as the result of a user change, in contrast to the
                    // false passed by the initial query.
                    getView().showGoodPriceFocusStatus(focusVO, true);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                ToastUtils.show(msg);
            }
        });
    }
}
