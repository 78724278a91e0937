/*
 * Drives the circle detail screen with three independent requests: loading the detail, joining or
 * leaving the circle, and recording the view time before the screen closes. Each method stores
 * getView() in iView and builds a PresenterObserver whose callbacks report back to that view.
 * getDetailData sends its request through the model field, while the other two go through
 * getModel().
 */
package com.renraria.community.mvp.presenter.circle;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.mvp.bean.CircleDetailBean;
import com.renraria.community.mvp.bean.JoinCircleResultVO;
import com.renraria.community.mvp.bean.request.CircleDetailReq;
import com.renraria.community.mvp.bean.request.JoinCircleReq;
import com.renraria.community.mvp.bean.request.UpdateTeanViewTimeReq;

import app.net.observer.PresenterObserver;
import app.community.view.circle.CircleDetailView;
import app.community.api.extra.CircleDetailApi;

public class CircleDetailPresenter extends BasePresenter<CircleDetailView, CircleDetailApi> {
    public CircleDetailView iView;
    public CircleDetailApi model = new CircleDetailApi();

   public void getDetailData(CircleDetailReq req){
       iView = getView();
       PresenterObserver<CircleDetailBean> observer = new PresenterObserver<CircleDetailBean>(this) {
           @Override
           public void onSuccess(BaseBean<CircleDetailBean> t) {
               // The refresh indicator is stopped first so it ends even when the response carries
               // no data. A null payload shows nothing further.
               iView.finishRefresh();
               if (t.getData() != null){
                   iView.showDetailData(t.getData());
               }
           }

           @Override
           public void onFailure(String errorMessage, int errorCode) {
               iView.finishRefresh();
               iView.showDetailFail();
               iView.showToast(errorMessage);
           }
       };
       model.queryCircleDetail(req, observer);
    }

    /**
     * 点击加入圈子
     */
    public void joinCircle(boolean isJoin, JoinCircleReq req){
        // isJoin is forwarded to the model along with the request. The view's join state is then
        // set from the server's isIsjoin flag rather than from isJoin. A failure changes nothing
        // on screen.
        iView = getView();
        PresenterObserver<JoinCircleResultVO> observer = new PresenterObserver<JoinCircleResultVO>(this) {
            @Override
            public void onSuccess(BaseBean<JoinCircleResultVO> joinCircleResultVOBaseBean) {
                if (joinCircleResultVOBaseBean != null && joinCircleResultVOBaseBean.getData() != null) {
                    JoinCircleResultVO resultVO = joinCircleResultVOBaseBean.getData();
                    if (resultVO != null) {
                        iView.setJoinResult(resultVO.isIsjoin());
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage, int errorCode) {

            }
        };
        getModel().joinCircle(isJoin, req, observer);
    }

    public void updateTeanViewTime(UpdateTeanViewTimeReq req){
       iView = getView();
        PresenterObserver<Object> observer = new PresenterObserver<Object>(this) {
            @Override
            public void onSuccess(BaseBean<Object> t) {
                // finishActivity runs on both success and failure, so the screen closes once the
                // view-time request completes, whatever its outcome.
                iView.finishActivity();
            }

            @Override
            public void onFailure(String errorMessage, int errorCode) {
                iView.finishActivity();
            }
        };
        getModel().updateViewTime(req, observer);
    }
}
