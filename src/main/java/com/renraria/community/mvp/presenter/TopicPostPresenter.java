/*
 * Forwards the actions a topic's post list can trigger (blocking a publisher, deleting, liking or
 * tipping, fetching share data, paging posts, marking not interested, counting shares) to model
 * and reports each result back to the attached PostListView. Each public method first stores
 * getView() in the shared iView field and then passes model a PresenterObserver. The callbacks
 * read that field when they run, so they use whichever view the most recent call stored. Most
 * failures are dropped. Only the like action and the list load report failure to the view.
 */
package com.renraria.community.mvp.presenter;

import com.renraria.base_component.commonmodule.bean.req.ShareReq;
import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.AppShareModel;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.mvp.bean.PostListBean;
import com.renraria.community.mvp.bean.request.BlackPostPublisherReq;
import com.renraria.community.mvp.bean.request.NotInterestPostReq;
import com.renraria.community.mvp.bean.request.PostDeleteReq;
import com.renraria.community.mvp.bean.request.PostShareReq;
import com.renraria.community.mvp.bean.request.TopicDetailListReq;

import app.net.observer.PresenterObserver;
import app.community.PostListView;
import app.community.api.TopicPresenter;

public class TopicPostPresenter extends BasePresenter<PostListView,TopicPresenter> {
    public TopicPresenter model = new TopicPresenter();
    /**
     * Overwritten by every request method. The callbacks read it at delivery time, not at request
     * time, and it is null when no view is attached.
     */
    public PostListView iView;


    /**
     * 拉黑用户
     */
    public void blackUserPost(final int position,  final BlackPostPublisherReq req) {
        iView = getView();
        model.blockPublisher(req, new PresenterObserver<Object>(this) {
            @Override
            public void onSuccess(BaseBean<Object> result) {
                // Skips the update when the view was gone at request time. The view gets the
                // original request back, because the response body is not used.
                if (iView != null) {
                    iView.blackUserPostResult(req);
                }
            }

            @Override
            public void onFailure(String message, int code) {

            }
        });
    }


    /**
     * 删除帖子
     */
    public void deletePost( final int position,  final PostDeleteReq req) {
        iView = getView();
        model.deletePost(req, new PresenterObserver<Object>(this) {
            @Override
            public void onSuccess(BaseBean<Object> result) {
                if (iView != null) {
                    // The view receives the list position passed in by the caller, not anything
                    // from the response.
                    iView.showDeletePostSuccess(position);
                }
            }

            @Override
            public void onFailure(String message, int code) {

            }
        });
    }



    /**
     * 赞赏，点赞
     */
    public void doAttitude(final int position, final int type, StatementReq req) {
        iView = getView();
        model.sendStatement(req, new PresenterObserver<StatementResultVO>(this) {

            @Override
            public void onSuccess(BaseBean<StatementResultVO> result) {
                if (iView != null) {
                    iView.showAttitudeResult(position, type, result.getData());
                }
            }

            @Override
            public void onFailure(String message, int code) {
                // A null result on failure lets the view tell a failed attitude request apart from
                // a successful one at the same position and type.
                if (iView != null) {
                    iView.showAttitudeResult(position, type, null);
                }
            }
        });
    }


    /**
     * 获取帖子分享的链接
     */

    public void getShareData(boolean isOwnPost, final int position,PostListBean postListBean, ShareReq req) {
        iView = getView();
        model.requestShare(req, new PresenterObserver<AppShareModel>(this) {
            @Override
            public void onSuccess(BaseBean<AppShareModel> result) {
                if (iView != null) {
                    // The isOwnPost, position and postListBean arguments are captured by the
                    // callback and returned unchanged with the share model from the response.
                    iView.showShareData(isOwnPost,position,postListBean,  result.getData());
                }
            }

            @Override
            public void onFailure(String message, int code) {

            }
        });
    }


    //获取圈子列表数据
    public void getTopicPostingList(TopicDetailListReq req) {
        iView = getView();
        // Only the first page shows the loading view, so loading page 2 or later happens without
        // it. iView is used here without a null check, so a view must be attached before this
        // call.
        if(req.getPage() ==1) {
            iView.showLoadingView();
        }
        PresenterObserver<PageListBean<PostListBean>> observer = new PresenterObserver<PageListBean<PostListBean>>(this) {
            @Override
            public void onSuccess(BaseBean<PageListBean<PostListBean>> result) {
                if (iView != null) {
                    iView.hideLoadingView();
                    iView.showTopicPostingList(result.getData());
                }
            }

            @Override
            public void onFailure(String message, int code) {
                if (iView != null) {
                    iView.hideLoadingView();
                    // On failure the view gets a null page and then loadFailed, after the loading
                    // view is hidden in both outcomes.
                    iView.showTopicPostingList(null);
                    iView.loadFailed();
                }
            }
        };

        model.requestTopicPosts(req, observer);
    }


    /**
     * 不感兴趣
     */
    public void notInterestedPost(final int position, NotInterestPostReq req) {
        iView = getView();
        model.markNotInterested(req, new PresenterObserver<Object>(this) {
            @Override
            public void onSuccess(BaseBean<Object> result) {
                if (iView != null) {
                    iView.notInterestedPostResult(position);
                }
            }

            @Override
            public void onFailure(String message, int code) {

            }
        });
    }

    /**
     * 帖子分享次数统计
     */
    public void postShare( PostShareReq req) {
        // Fire-and-forget: neither callback touches the view, so a failed count is never reported.
        model.sharePost(req, new PresenterObserver<Object>(this) {
            @Override
            public void onSuccess(BaseBean<Object> result) {

            }

            @Override
            public void onFailure(String message, int code) {

            }
        });
    }

}
