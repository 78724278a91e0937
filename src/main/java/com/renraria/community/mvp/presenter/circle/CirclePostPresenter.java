/*
 * Backs the recommended-post list in a circle: paging through posts, plus per-post actions for
 * reacting, sharing, blocking the publisher, marking not interested and deleting. Each action
 * method stores getView() in iView and gives the model a PresenterObserver that reports back with
 * the post's list position or the request, so the view can update that row. getData instead calls
 * getView() and getModel() inside its callbacks, while the action methods use the model field.
 * Several actions ignore failures, so the view hears only of success.
 */
package com.renraria.community.mvp.presenter.circle;

import com.renraria.base_component.commonmodule.bean.req.ShareReq;
import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.AppShareModel;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.mvp.bean.PostListBean;
import com.renraria.community.mvp.bean.PostRecommendListBean;
import com.renraria.community.mvp.bean.request.BlackPostPublisherReq;
import com.renraria.community.mvp.bean.request.CirclePostingReq;
import com.renraria.community.mvp.bean.request.NotInterestPostReq;
import com.renraria.community.mvp.bean.request.PostDeleteReq;
import com.renraria.community.mvp.bean.request.PostShareReq;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import app.community.view.circle.RecommendPostView;
import app.community.api.extra.CirclePostingApi;

import java.util.ArrayList;

public class CirclePostPresenter extends BasePresenter<RecommendPostView, CirclePostingApi> {

    public RecommendPostView iView;
    public CirclePostingApi model = new CirclePostingApi();

    public void getData(CirclePostingReq req) {
        PresenterObserver<PageListBean<PostRecommendListBean>> mObserver =
                new PresenterObserver<PageListBean<PostRecommendListBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<PageListBean<PostRecommendListBean>> t) {
                        PageListBean<PostRecommendListBean> data = t.getData();
                        if (data != null) {
                            ArrayList<PostRecommendListBean> list = data.getList();
                            // The page number here comes from the response, not from req. A page-1
                            // response clears the list before appending, so a refresh replaces the
                            // rows instead of adding to them.
                            if (data.getPage() == 1) {
                                getView().clearData();
                            }
                            if (list != null && list.size() > 0) {
                                getView().finishLoadMore();
                                getView().setData(list);
                            } else {
                                // An empty page after rows are already loaded, for example page 3
                                // following two pages, ends paging. An empty list with nothing
                                // loaded shows the no-data view.
                                if (getView().getDataSize() > 0) {
                                    getView().finishLoadMoreWithNoMoreData();
                                } else {
                                    getView().finishLoadMore();
                                    getView().showNoData(true);
                                }
                            }
                        } else {
                            // A null payload only stops the load-more indicator and leaves the
                            // list as it was.
                            getView().finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage, int errorCode) {
                        getView().finishLoadMore();
                        ToastUtils.showToast(errorMessage);
                    }
                };

        getModel().queryCirclePostings(req, mObserver);
    }

    /**
     * position and attitude are captured by the callbacks so each result can be matched to the row
     * that was tapped.
     */
    public void doAttitude(final int position, final int attitude, StatementReq req) {
        iView = getView();
        PresenterObserver<StatementResultVO> observer = new PresenterObserver<StatementResultVO>(this) {
            @Override
            public void onSuccess(BaseBean<StatementResultVO> t) {
                if(iView != null){
                    iView.showAttitudeResult(position, attitude, t.getData());
                }
            }

            @Override
            public void onFailure(String errorMessage, int errorCode) {
                if(iView != null){
                    // A failure reports the same position and attitude with a null result, letting
                    // the view tell a failed reaction from a successful one.
                    iView.showAttitudeResult(position, attitude,null);
                }
            }
        };
        model.sendStatement(req, observer);
    }

    /**
     * The share is sent to the server, and its outcome is not reported to the view in either case.
     */
    public void postShare(PostShareReq req){
        PresenterObserver<Object> observer = new PresenterObserver<Object>(this) {
            @Override
            public void onSuccess(BaseBean<Object> t) {

            }

            @Override
            public void onFailure(String errorMessage, int errorCode) {

            }
        };
        model.sharePost(req, observer);
    }

    /**
     * isOwnPost, position and post are passed back unchanged alongside the share data; on
     * failure nothing is shown.
     */
    public void getShareData(final boolean isOwnPost,final int position, final PostListBean post, ShareReq req) {
        // iView is refreshed from getView() here because the callback reads this shared field and
        // skips the update when it is null.
        this.iView = getView();
        PresenterObserver<AppShareModel> observer = new PresenterObserver<AppShareModel>(this) {
            @Override
            public void onSuccess(BaseBean<AppShareModel> t) {
                if (iView != null){
                    iView.showShareData(isOwnPost,position,post,t.getData());
                }
            }

            @Override
            public void onFailure(String errorMessage, int errorCode) {

            }
        };
        model.shareCirclePost(req,observer);
    }

    //拉黑用户
    public void blackUserPost(int position, BlackPostPublisherReq req){
        // On success the view receives the original request rather than the position, so it
        // identifies what to update from the request's contents. A failure is not reported.
        iView = getView();
        PresenterObserver<Object> observer = new PresenterObserver<Object>(this) {
            @Override
            public void onSuccess(BaseBean<Object> t) {
                if (iView != null) {
                    iView.blackUserPostResult(req);
                }
            }

            @Override
            public void onFailure(String errorMessage, int errorCode) {

            }
        };
        model.blockCirclePublisher(req,observer);
    }
    //标记不感兴趣
    public void notInterestedPost(int position, NotInterestPostReq req){
        // A success reports the row's position so the view can act on that post. A failure leaves
        // the list unchanged and shows no message.
        iView = getView();
        PresenterObserver<Object> observer = new PresenterObserver<Object>(this) {
            @Override
            public void onSuccess(BaseBean<Object> t) {
                if(iView != null) {
                    iView.notInterestedPostResult(position);
                }
            }

            @Override
            public void onFailure(String errorMessage, int errorCode) {

            }
        };
        model.markCircleNotInterested(req,observer);
    }

    //删除帖子
    public void deletePost(int position, PostDeleteReq req) {
        // As with the other actions, the deletion is confirmed to the view only on success, by
        // position. A failed delete leaves the row in place with no message.
        iView = getView();
        PresenterObserver<Object> observer = new PresenterObserver<Object>(this) {
            @Override
            public void onSuccess(BaseBean<Object> t) {
                if (iView != null) {
                    iView.showDeletePostSuccess(position);
                }
            }

            @Override
            public void onFailure(String errorMessage, int errorCode) {

            }
        };
        model.deletePost(req, observer);
    }
}
