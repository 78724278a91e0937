/*
 * Loads, likes and posts comments for a group action's comment list. Each method stores getView()
 * in iView, builds a PresenterObserver and sends the request through the PostingCommentModel
 * created in the constructor. The callbacks then pass results to CommentView.
 */
package com.renraria.community.mvp.presenter;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.bean.CommentResultVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.PostingCommentVO;
import com.renraria.community.mvp.bean.request.GroupActionCommentListReq;

import app.net.observer.PresenterObserver;
import app.util.ResourceUtil;
import app.core.base.util.toast.ToastUtils;
import app.community.CommentModel;
import app.community.CommentView;
import app.community.api.PostingCommentModel;

public class GroupActionCommentListPresenter extends BasePresenter<CommentView, PostingCommentModel> {

    public CommentView iView;
    /**
     * Declared as CommentModel but created as PostingCommentModel in the constructor; all three
     * requests go through it.
     */
    public CommentModel model;

    public GroupActionCommentListPresenter() {
        model = new PostingCommentModel();
    }

    /**
     * doAttitude
     * 喜欢/点赞帖子
     */
    public void doAttitude(final int position, StatementReq req) {
        // Success hands the returned result to the view with the position passed in; failure is
        // silent.
        iView = getView();
        PresenterObserver<StatementResultVO> presenterObserver = new PresenterObserver<StatementResultVO>(this) {
            @Override
            public void onSuccess(BaseBean<StatementResultVO> response) {
                iView.showAttitudeResult(position, response.getData());
            }

            @Override
            public void onFailure(String error, int code) {

            }
        };
        model.submitStatement(req, presenterObserver);
    }

    /**
     * getCommentList
     * 加载评论列表
     */
    public void getCommentList(GroupActionCommentListReq req) {
        iView = getView();
        PresenterObserver<PageListBean<PostingCommentVO>> presenterObserver = new PresenterObserver<PageListBean<PostingCommentVO>>(this) {
            @Override
            public void onSuccess(BaseBean<PageListBean<PostingCommentVO>> response) {
                // Success passes the page data straight to the view, whether or not it is null.
                // Failure hides the loading view and reports loadFailed, which carries no page
                // information.
                if (iView != null) {
                    iView.showCommentList(response.getData());
                }
            }

            @Override
            public void onFailure(String error, int code) {
                if (iView != null) {
                    iView.hideLoadingView();
                    iView.loadFailed();
                }
            }
        };
        model.loadCommentList(req, presenterObserver);
    }

    /**
     * makeComment
     * 发布评论
     */
    public void makeComment(final ReplyReq req) {
        // The callback uses the view fetched here.
        iView = getView();
        PresenterObserver<CommentResultVO> presenterObserver = new PresenterObserver<CommentResultVO>(this) {

            @Override
            public void onSuccess(BaseBean<CommentResultVO> response) {
                try {
                    // The success toast text comes from the trendy_comment_success string resource
                    // and is shown before the view update. An exception in either step is caught
                    // and printed.
                    ToastUtils.showToast(ResourceUtil.getStringById(R.string.trendy_comment_success));
                    // The original request is passed back alongside the result.
                    iView.showCommentResult(req, response.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error, int code) {
                // Failure only shows the error message as a toast; the view is not called.
                ToastUtils.showToast(error);
            }
        };
        model.replyComment(req, presenterObserver);
    }
}
