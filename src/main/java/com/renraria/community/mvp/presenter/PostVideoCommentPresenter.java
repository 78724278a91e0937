/*
 * Loads comment pages for posts and column videos, loads the secondary replies under one comment,
 * and sends likes and new comments, then pushes each response into the comment view. Each public
 * method first stores getView() in the shared mView field and then passes a request and an
 * anonymous PresenterObserver to the model. The observer's callbacks read that field when the
 * response arrives and skip all view work when it is null. Because the field is shared, every
 * pending callback uses the view captured by the most recent call. Failures go to the view through
 * onFailed for list loads, become a toast for likes and comments, and are dropped for reply lists.
 */
package com.renraria.community.mvp.presenter;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.bean.CommonListBean;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.bean.CommentResultVO;
import com.renraria.base_component.mvp.community.bean.ReplyVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.mvp.bean.PostingCommentVO;
import com.renraria.community.mvp.bean.request.ColumnVideoCommentReq;
import com.renraria.community.mvp.bean.request.PostReplyReq;
import com.renraria.community.mvp.bean.request.PostingCommentListReq;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import app.community.PostCommentView;
import app.community.api.PostingCommentsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频相关评论 presenter
 */
public class PostVideoCommentPresenter extends BasePresenter<PostCommentView, PostingCommentsModel> {
    /**
     * One model instance per presenter, used by every request this presenter sends.
     */
    public PostingCommentsModel mModel = new PostingCommentsModel();
    /**
     * View captured at the start of the latest request. Callbacks null-check it rather than
     * calling getView() again.
     */
    public PostCommentView mView;

    /**
     * finishLoading runs on both success and failure whenever a view exists, so the loading state
     * ends even when the response carries no data. The page number passed to setCommentList comes
     * from the request, not from the response.
     */
    public void getPostCommentList(PostingCommentListReq request) {
        mView = getView();
        mModel.fetchPostingComments(request, new PresenterObserver<PageListBean<PostingCommentVO>>(this) {

            @Override
            public void onSuccess(BaseBean<PageListBean<PostingCommentVO>> t) {
                if (mView != null) {
                    mView.finishLoading();
                    // A null body or null data ends loading but leaves the list untouched.
                    if (t != null && t.getData() != null) {
                        PageListBean<PostingCommentVO> pageListBean = t.getData();
                        ArrayList<PostingCommentVO> commentVOArrayList = pageListBean.getList();
                        int total = pageListBean.getTotal();
                        mView.setCommentList(request.getPage(), total, commentVOArrayList);
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (mView != null) {
                    mView.finishLoading();
                    // Failures are reported with the fixed tag 1101 plus the server message and
                    // code. getColumnCommentList reports under the same tag.
                    mView.onFailed(1101, msg, code);
                }
            }
        });
    }

    /**
     * Same flow as getPostCommentList, but against the column video endpoint. The response shape
     * is identical, so both paths feed the same setCommentList call.
     */
    public void getColumnCommentList(ColumnVideoCommentReq request) {
        mView = getView();
        mModel.fetchColumnVideoComments(request, new PresenterObserver<PageListBean<PostingCommentVO>>(this) {

            @Override
            public void onSuccess(BaseBean<PageListBean<PostingCommentVO>> t) {
                if (mView != null) {
                    mView.finishLoading();
                    if (t != null && t.getData() != null) {
                        PageListBean<PostingCommentVO> pageListBean = t.getData();
                        ArrayList<PostingCommentVO> commentVOArrayList = pageListBean.getList();
                        int total = pageListBean.getTotal();
                        mView.setCommentList(request.getPage(), total, commentVOArrayList);
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (mView != null) {
                    mView.finishLoading();
                    mView.onFailed(1101, msg, code);
                }
            }
        });
    }

    /**
     * replyPosition is handed back unchanged with the replies, so the view can attach them to the
     * comment at that position.
     */
    public void getSecondaryReplyList(int replyPosition, PostReplyReq request) {
        mView = getView();
        mModel.fetchPostReplies(request, new PresenterObserver<CommonListBean<ReplyVO>>(this) {

            @Override
            public void onSuccess(BaseBean<CommonListBean<ReplyVO>> t) {
                if (mView != null && t != null && t.getData() != null) {
                    List<ReplyVO> replies = t.getData().getList();
                    // A null or empty reply list returns without calling the view. Failures are
                    // also silent, so in both cases the view sees no change.
                    if (replies == null || replies.size() == 0) {
                        return;
                    }
                    mView.setCommentRelyList(replyPosition, replies);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
            }
        });
    }

    /**
     * The position is echoed back with the result. A failure shows only the server message as a
     * toast and never reaches the view.
     */
    public void doAttitude(int position, StatementReq request) {
        mView = getView();
        mModel.sendStatement(request, new PresenterObserver<StatementResultVO>(this) {

            @Override
            public void onSuccess(BaseBean<StatementResultVO> t) {
                if (mView != null && t != null && t.getData() != null) {
                    StatementResultVO statementResult = t.getData();
                    mView.showAttitudeResult(position, statementResult);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * The response is checked only for non-null data. Its contents are not passed on, and the view
     * just receives setCommentSucceed.
     */
    public void makeComment(ReplyReq replyReq) {
        mView = getView();
        mModel.sendReply(replyReq, new PresenterObserver<CommentResultVO>(this) {

            @Override
            public void onSuccess(BaseBean<CommentResultVO> t) {
                if (mView != null && t != null && t.getData() != null) {
                    mView.setCommentSucceed();
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                ToastUtils.showToast(msg);
            }
        });
    }
}
