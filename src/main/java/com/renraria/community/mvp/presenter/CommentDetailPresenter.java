/*
 * Loads the paged reply list under one comment. Depending on isFromGroupAction it uses either the
 * group reply endpoint or the normal comment endpoint, and tracks the page number in a field. It
 * also loads the head comment, posts replies, and sends statements on a comment. setCommentId and
 * setFromGroupAction must be called before onRefresh or onLoadMore, because both read those fields
 * to build a 10-item request. Each callback reports to the view only if a view was attached when
 * the request was sent.
 */
package com.renraria.community.mvp.presenter;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.bean.CommentResultVO;
import com.renraria.base_component.mvp.community.bean.CommentVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.mvp.bean.SneakerGetFirstItemData;
import com.renraria.community.mvp.bean.request.CommentDetailReq;

import app.session.UserSession;
import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import app.community.CommentDetailView;
import app.community.CommentListView;
import app.community.api.CommentPresenter;

/**
 * 评论详情页
 */
public class CommentDetailPresenter extends BasePresenter<CommentListView, CommentPresenter> {

    /**
     * Id of the comment whose replies are listed. It is copied into every paged request built by
     * onRefresh and onLoadMore.
     */
    public String commentId;
    /**
     * Model used in place of getModel() for every request in this presenter.
     */
    public CommentDetailView mModel = new CommentPresenter();
    /**
     * Current page number. onRefresh sets it to 1, onLoadMore increments it before requesting, and
     * a failed request steps it back down, but never below 1.
     */
    public int page;
    /**
     * Chooses the endpoint: true sends paged requests to loadCommentReplyDetail, false to
     * loadCommentDetail.
     */
    public boolean isFromGroupAction;//是否来自于球铺里的评论;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public boolean isFromGroupAction() {
        return isFromGroupAction;
    }


    public void getCommentList(CommentDetailReq req) {
        final CommentListView view = getView();
        // The page is captured now because a later onRefresh or onLoadMore can change the field
        // before this response arrives.
        final int requestPage = page;

        mModel.loadCommentDetail(req, new PresenterObserver<PageListBean<CommentVO>>(this) {
            @Override
            public void onSuccess(BaseBean<PageListBean<CommentVO>> response) {
                if (view != null && response.getData() != null) {
                    view.hideLoadingView();
                    // page == 1 tells the view to replace the list instead of appending. page is
                    // taken from when the request was sent, not when the response arrives.
                    getView().onCommentList(response.getData().getList(), requestPage == 1);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (view != null) {
                    view.hideLoadingView();
                    ToastUtils.showToast(msg);
                    getView().onFailed(1, msg, code);
                    // On failure the page is rolled back so the next onLoadMore asks for the same
                    // page again. For example, if page 3 fails, page goes back to 2 and the next
                    // load-more requests 3. This reads the live field, not the captured
                    // requestPage.
                    if (page > 1) {
                        --page;
                    }
                }
            }
        });
    }

    // 球铺 评论&& 回复 列表
    public void getGroupCommentList(CommentDetailReq commentDetailRequest) {
        // Same flow as getCommentList, but it calls the group reply endpoint. Its success and
        // failure handling, including the page rollback, match.
        final CommentListView view = getView();
        final int requestPage = page;

        mModel.loadCommentReplyDetail(commentDetailRequest, new PresenterObserver<PageListBean<CommentVO>>(this) {
            @Override
            public void onSuccess(BaseBean<PageListBean<CommentVO>> response) {
                if (view != null && response.getData() != null) {
                    view.hideLoadingView();
                    getView().onCommentList(response.getData().getList(), requestPage == 1);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (view != null) {
                    view.hideLoadingView();
                    ToastUtils.showToast(msg);
                    getView().onFailed(1, msg, code);
                    if (page > 1) {
                        --page;
                    }
                }
            }
        });
    }

    //评论/回复评论
    public void makeReplyToReplyAndComment(ReplyReq replyRequest, String toNickName, String toNickId) {
        // Sends a reply to a comment or to another reply. On success the view gets the server
        // result together with the sent content, the target nickname and id, and the comment type
        // from the request, so it can show the new reply.
        final CommentListView view = getView();
        mModel.sendReply(replyRequest, new PresenterObserver<CommentResultVO>(this) {
            @Override
            public void onSuccess(BaseBean<CommentResultVO> response) {
                if (view != null) {
                    view.hideLoadingView();
                    if (response != null) {
                        getView().onMakeReplyToReplyAndComment(response.getData()
                                , replyRequest.getContent(), toNickName, toNickId, replyRequest.getCommenttype());
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (view != null) {
                    view.hideLoadingView();
                    ToastUtils.showToast(msg);
                }
            }
        });
    }

    /**
     * 获取主评论item的数据;
     */
    public void getHeadItemData(SneakerGetFirstItemData itemData) {
        CommentListView view = getView();
        // Loads the head comment shown above the replies. Whatever response.getData() returns,
        // including null, is passed to addHeadItemData.
        mModel.loadSneakerFirstComment(itemData, new PresenterObserver<CommentVO>(this) {
            @Override
            public void onSuccess(BaseBean<CommentVO> response) {
                if (view != null) {
                    view.hideLoadingView();
                    if (response != null) {
                        CommentVO headCommentVO = response.getData();
                        getView().addHeadItemData(headCommentVO);
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (view != null) {
                    view.hideLoadingView();
                    ToastUtils.showToast(msg);
                }
            }

        });
    }

    public void commentStatement(StatementReq statementRequest, int position) {
        CommentListView view = getView();
        // Sends a statement on one comment. The adapter position is passed back with the server
        // result so the view updates that row; a failure only shows a toast.
        mModel.sendStatement(statementRequest, new PresenterObserver<StatementResultVO>(this) {
            @Override
            public void onSuccess(BaseBean<StatementResultVO> response) {
                if (view != null) {
                    getView().onCommentStatement(position, response.getData());
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (view != null) {
                    ToastUtils.showToast(msg);
                }
            }
        });
    }


    public void onLoadMore() {
        ++page;
        // Load-more advances the page first, then builds a 10-item request for the current comment
        // and user. The group flag routes it to the matching endpoint.
        CommentDetailReq commentDetailRequest = new CommentDetailReq(page, 10);
        commentDetailRequest.setCommentid(getCommentId());
        commentDetailRequest.setUid(UserSession.getCurrentUid());
        if (isFromGroupAction) {
            getGroupCommentList(commentDetailRequest);
        } else {
            getCommentList(commentDetailRequest);
        }
    }

    public void onRefresh() {
        // Refresh always restarts at page 1. The view is then told to replace its list, not append
        // to it.
        page = 1;
        CommentDetailReq commentDetailRequest = new CommentDetailReq(page, 10);
        commentDetailRequest.setCommentid(getCommentId());
        commentDetailRequest.setUid(UserSession.getCurrentUid());
        if (isFromGroupAction) {
            getGroupCommentList(commentDetailRequest);
        } else {
            getCommentList(commentDetailRequest);
        }
    }


    public void setFromGroupAction(boolean isFromGroupAction) {
        this.isFromGroupAction = isFromGroupAction;
    }

}
