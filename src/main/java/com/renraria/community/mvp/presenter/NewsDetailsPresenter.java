/*
 * Backs a news details screen: loading the article, paging its comments or a column's comments,
 * liking the article or a comment, loading replies, posting replies, following a user and
 * recording a share. Each method stores getView() in mView and sends its request through the
 * NewsDetailsModel built in the constructor. Both comment-list methods follow the same paging
 * rules: page 1 replaces the list or shows an empty state, and later pages append or mark the end.
 * Most callbacks check mView for null before reaching the view, and several failures only show a
 * toast or do nothing.
 */
package com.renraria.community.mvp.presenter;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.bean.CommentResultVO;
import com.renraria.base_component.mvp.community.bean.FollowingResultVO;
import com.renraria.base_component.mvp.community.bean.ReplyVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.CommentListReq;
import com.renraria.base_component.mvp.community.request.FollowingReq;
import com.renraria.base_component.mvp.community.request.ReplyListReq;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.mvp.bean.NewsDetailsVO;
import com.renraria.community.mvp.bean.PostingCommentVO;
import com.renraria.community.mvp.bean.request.ColumnVideoCommentReq;
import com.renraria.community.mvp.bean.request.NewsDetailsReq;
import com.renraria.community.mvp.bean.request.PostShareReq;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import app.community.adapter.ReplyAdapter;
import app.community.NewsDetailsView;
import app.community.api.NewsDetailsModel;

import java.util.ArrayList;

public class NewsDetailsPresenter extends BasePresenter<NewsDetailsView, NewsDetailsModel> {

    /**
     * Refreshed by each request method. Callbacks read this field when they fire rather than
     * capturing it.
     */
    public NewsDetailsView mView;
    public NewsDetailsModel mModel;

    public NewsDetailsPresenter() {
        mModel = new NewsDetailsModel();
    }

    /**
     * getNewsDetailsData
     * 获取新闻详情数据
     */
    public void getNewsDetailsData(NewsDetailsReq req) {
        mView = getView();
        PresenterObserver<NewsDetailsVO> presenterObserver = new PresenterObserver<NewsDetailsVO>(this) {
            @Override
            public void onSuccess(BaseBean<NewsDetailsVO> response) {
                if (mView != null) {
                    // loadComplete runs on both outcomes. On success, a null body shows the empty
                    // details state instead of the article.
                    mView.loadComplete();
                    NewsDetailsVO data = response.getData();
                    if (data == null) {
                        mView.showEmptyInformationDetails();
                    } else {
                        mView.showNewsDetails(data);
                    }
                }
            }

            @Override
            public void onFailure(String error, int code) {
                if (mView != null) {
                    mView.loadComplete();
                }
            }
        };
        mModel.fetchNewsDetails(req, presenterObserver);
    }

    /**
     * getNewsCommentList
     * 获取新闻评论列表
     */
    public void getNewsCommentList(final CommentListReq req) {
        mView = getView();
        PresenterObserver<PageListBean<PostingCommentVO>> presenterObserver = new PresenterObserver<PageListBean<PostingCommentVO>>(this) {
            @Override
            public void onSuccess(BaseBean<PageListBean<PostingCommentVO>> response) {
                if (mView != null) {
                    mView.hideLoadingView();
                    PageListBean<PostingCommentVO> data = response.getData();
                    if (data != null) {
                        ArrayList<PostingCommentVO> list = data.getList();
                        // A total of 0 turns load-more off on its own; the branch below still runs
                        // as well.
                        if (data.getTotal() == 0) {
                            mView.setLoadMoreEnable(false);
                        }
                        // On page 1 with items the list is replaced, and later pages append. With
                        // no items, page 1 shows the empty state and later pages mark no more
                        // data; for example, page 3 returning an empty list calls setNoMoreData.
                        if (list != null && list.size() != 0) {
                            if (req.getPage() == 1) {
                                mView.setNewsCommentList(list);
                            } else {
                                mView.addCommentList(list);
                            }
                        } else {
                            if (req.getPage() == 1)
                                mView.showEmptyCommentData();
                            else {
                                mView.setNoMoreData();
                            }
                        }
                    } else {
                        // A null page body is handled like an empty list: the empty state on page
                        // 1, the end of data on later pages.
                        if (req.getPage() == 1)
                            mView.showEmptyCommentData();
                        else {
                            mView.setNoMoreData();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String error, int code) {
                if (mView != null) {
                    // The fixed first argument 1 is passed along with the error and code, and the
                    // loading view is hidden after the failure is reported.
                    mView.onFailed(1, error, code);
                    mView.hideLoadingView();
                }
            }
        };
        mModel.fetchComments(req, presenterObserver);
    }

    /**
     * getColumnCommentList
     * 获取特定专栏的评论列表
     */
    public void getColumnCommentList(final ColumnVideoCommentReq req) {
        mView = getView();
        PresenterObserver<PageListBean<PostingCommentVO>> presenterObserver = new PresenterObserver<PageListBean<PostingCommentVO>>(this) {

            @Override
            public void onSuccess(BaseBean<PageListBean<PostingCommentVO>> response) {
                // Same paging rules as getNewsCommentList, except that neither callback calls
                // hideLoadingView.
                if (mView != null) {
                    PageListBean<PostingCommentVO> data = response.getData();
                    if (data != null) {
                        ArrayList<PostingCommentVO> list = data.getList();
                        if (data.getTotal() == 0) {
                            mView.setLoadMoreEnable(false);
                        }
                        if (list != null && list.size() != 0) {
                            if (req.getPage() == 1) {
                                mView.setNewsCommentList(list);
                            } else {
                                mView.addCommentList(list);
                            }
                        } else {
                            if (req.getPage() == 1) {
                                mView.showEmptyCommentData();
                            } else {
                                mView.setNoMoreData();
                            }
                        }
                    } else {
                        if (req.getPage() == 1) {
                            mView.showEmptyCommentData();
                        } else {
                            mView.setNoMoreData();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String error, int code) {
                if (mView != null) {
                    mView.onFailed(1, error, code);
                }
            }
        };
        mModel.fetchColumnVideoComments(req, presenterObserver);
    }


    /**
     * doAttitudeForNews
     * 对新闻点赞
     */
    public void doAttitudeForNews(StatementReq req) {
        mView = getView();
        PresenterObserver<StatementResultVO> presenterObserver = new PresenterObserver<StatementResultVO>(this) {
            @Override
            public void onSuccess(BaseBean<StatementResultVO> response) {
                if (mView != null) {
                    StatementResultVO data = response.getData();
                    // A success without data is ignored, as is any failure.
                    if (data != null) {
                        mView.showLikeNewsResult(data);
                    }
                }
            }

            @Override
            public void onFailure(String error, int code) {

            }
        };
        mModel.sendStatement(req, presenterObserver);
    }

    /**
     * doAttitudeForComment
     * 对评论点赞
     */
    public void doAttitudeForComment(final int position, StatementReq req) {
        mView = getView();
        PresenterObserver<StatementResultVO> presenterObserver = new PresenterObserver<StatementResultVO>(this) {
            @Override
            public void onSuccess(BaseBean<StatementResultVO> response) {
                if (mView != null && response != null) {
                    StatementResultVO data = response.getData();
                    // position is passed back with the result. Null data or a failure makes no
                    // view call.
                    if (data != null) {

                        mView.showReplyCommentResult(position, data);
                    }
                }
            }

            @Override
            public void onFailure(String error, int code) {

            }
        };
        mModel.sendStatement(req, presenterObserver);
    }

    /**
     * getNewsReplyList
     * 加载回复评论列表
     */
    public void getNewsReplyList(final int position, ReplyListReq req) {
        mView = getView();
        PresenterObserver<PageListBean<ReplyVO>> presenterObserver = new PresenterObserver<PageListBean<ReplyVO>>(this) {
            @Override
            public void onSuccess(BaseBean<PageListBean<ReplyVO>> response) {
                // Only a non-empty reply list reaches setReplyList for the given position. An
                // empty or null page makes no view call, and failure shows the error as a toast.
                PageListBean<ReplyVO> data = response.getData();
                if (data != null) {
                    ArrayList<ReplyVO> list = data.getList();
                    if (list != null && list.size() != 0) {
                        mView.setReplyList(position, list);
                    }
                }
            }

            @Override
            public void onFailure(String error, int code) {
                ToastUtils.showToast(error);
            }
        };
        mModel.fetchReplies(req, presenterObserver);
    }

    /**
     * requestCommentNews
     * 回复/留言
     */
    public void requestCommentNews(ReplyReq req, final int position, final boolean isSubReply, final ReplyAdapter replyPopAdapter) {
        mView = getView();
        PresenterObserver<CommentResultVO> presenterObserver = new PresenterObserver<CommentResultVO>(this) {
            @Override
            public void onSuccess(BaseBean<CommentResultVO> response) {
                if (mView != null && response != null) {
                    // true is reported for any non-null response before data is checked.
                    // handleCommentNewsResult then receives the request, position, sub-reply flag
                    // and adapter passed in.
                    mView.showCommentNewsResult(true);
                    CommentResultVO data = response.getData();
                    if (data != null) {
                        mView.handleCommentNewsResult(req, data, position, isSubReply, replyPopAdapter);
                    }
                }
            }

            @Override
            public void onFailure(String error, int code) {
                if (mView != null) {
                    // Failure reports false only; onFailed would roll back the comment list's page.
                    mView.showCommentNewsResult(false);
                }
            }
        };
        mModel.sendReply2(req, presenterObserver);
    }

    /**
     * requestFollowUser
     * 关注用户
     */
    public void requestFollowUser(FollowingReq req) {
        mView = getView();
        PresenterObserver<FollowingResultVO> presenterObserver = new PresenterObserver<FollowingResultVO>(this) {
            @Override
            public void onSuccess(BaseBean<FollowingResultVO> response) {
                // Only a response with data reaches the view; failure shows the error as a toast
                // without calling the view.
                if (mView != null && response != null && response.getData() != null) {
                    mView.showFollowUserResult(response.getData());
                }
            }

            @Override
            public void onFailure(String error, int code) {
                ToastUtils.showToast(error);
            }
        };
        mModel.toggleFollowing(req, presenterObserver);
    }

    /**
     * succeedShare
     * 分享后调用的接口
     */
    public void succeedShare(PostShareReq postShareReq) {
        mView = getView();
        // Records a share without using the result. Both callbacks are empty, so mView is set but
        // not read here.
        PresenterObserver<Object> presenterObserver = new PresenterObserver<Object>(this) {
            @Override
            public void onSuccess(BaseBean<Object> response) {

            }

            @Override
            public void onFailure(String error, int code) {

            }
        };
        mModel.sharePost(postShareReq, presenterObserver);
    }

}
