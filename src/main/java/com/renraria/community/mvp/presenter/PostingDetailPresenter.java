/*
 * Backs the post detail page with its comments: it loads the post, pages through comments, loads
 * replies under a comment, and sends replies, likes, follows, shares, blocks, not-interested marks
 * and deletes. Every method builds a PresenterObserver and passes it to the model, and the
 * callbacks write to the shared iView field. Most methods refresh iView from getView() first.
 * makeComment and doFollow do not, so they report to whichever view an earlier call captured.
 * getCommentList carries the paging rules, choosing between empty state, no-more-data, replace and
 * append based on the request's page number.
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
import com.renraria.community.R;
import com.renraria.community.mvp.bean.PostingCommentVO;
import com.renraria.community.mvp.bean.PostingDetailVO;
import com.renraria.community.mvp.bean.request.BlackPostPublisherReq;
import com.renraria.community.mvp.bean.request.NotInterestPostReq;
import com.renraria.community.mvp.bean.request.PostDeleteReq;
import com.renraria.community.mvp.bean.request.PostShareReq;
import com.renraria.community.mvp.bean.request.PostingDetailReq;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import app.community.adapter.ReplyAdapter;
import app.community.PostingCommentDetailView;
import app.community.api.PostDetailModel;

import java.util.ArrayList;

public class PostingDetailPresenter extends BasePresenter<PostingCommentDetailView, PostDetailModel> {

    /**
     * Single model instance used by every request from this presenter.
     */
    public PostDetailModel model = new PostDetailModel();
    /**
     * View captured by the latest refreshing call. Callbacks null-check it when the response
     * arrives.
     */
    public PostingCommentDetailView iView;

    /**
     * Both outcomes end refresh and load-more, so the pull-to-refresh indicator stops whether or
     * not the detail arrived. The observer is built first and then handed to the model.
     */
    public void getPostingDetail(PostingDetailReq request, boolean init) {
        iView = getView();
        PresenterObserver observer = new PresenterObserver<PostingDetailVO>(this) {

            @Override
            public void onSuccess(BaseBean<PostingDetailVO> t) {
                if (iView != null) {
                    iView.finishRefreshAndLoadMore();
                    iView.showPostingDetail(t.getData());
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (iView != null) {
                    iView.finishRefreshAndLoadMore();
                }
            }
        };
        model.fetchPostingDetail(request, observer);
    }

    /**
     * The position is returned with the replies, so the view can place them under the right
     * comment. Empty results are ignored, and failures only show a toast.
     */
    public void getReplyList(int position, ReplyListReq request) {
        iView = getView();
        model.fetchReplies(request, new PresenterObserver<PageListBean<ReplyVO>>(this) {

            @Override
            public void onSuccess(BaseBean<PageListBean<ReplyVO>> t) {
                if (iView != null && t != null && t.getData() != null) {
                    ArrayList<ReplyVO> replies = t.getData().getList();
                    if (replies == null || replies.size() == 0) {
                        return;
                    }
                    iView.setReplyList(position, replies);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Page 1 with no data or an empty list shows the empty state. A later page with nothing ends
     * load-more with no more data. Page 1 with items replaces the list, and later pages append.
     * For example, page 3 returning 0 items calls finishLoadMoreWithNoMoreData and does not finish
     * refresh and load-more. Only pages that add items reach finishRefreshAndLoadMore.
     */
    public void getCommentList(CommentListReq request) {
        iView = getView();
        model.fetchComments(request, new PresenterObserver<PageListBean<PostingCommentVO>>(this) {

            @Override
            public void onSuccess(BaseBean<PageListBean<PostingCommentVO>> t) {
                if (iView != null) {
                    iView.hideLoadingView();
                    PageListBean<PostingCommentVO> pageListBean = t.getData();
                    // A null page is treated the same as an empty list, split by page 1 versus
                    // later pages.
                    if (pageListBean == null) {
                        if (request.getPage() == 1) {
                            iView.showEmptyCommentData();
                            return;
                        }
                        iView.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    iView.hideLoadingView();
                    ArrayList<PostingCommentVO> commentVOList = pageListBean.getList();
                    if (commentVOList == null || commentVOList.size() == 0) {
                        if (request.getPage() == 1) {
                            iView.showEmptyCommentData();
                        } else {
                            iView.finishLoadMoreWithNoMoreData();
                        }
                        return;
                    }
                    if (request.getPage() == 1) {
                        iView.setCommentList(commentVOList);
                    } else {
                        iView.addCommentList(commentVOList);
                    }
                    iView.finishRefreshAndLoadMore();
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // A failure marks the load as failed and hides the loading view, but does not call
                // finishRefreshAndLoadMore.
                if (iView != null) {
                    iView.loadFailed();
                    iView.hideLoadingView();
                }
            }
        });
    }

    /**
     * The success toast appears for any success callback, before the data check. The view then
     * gets showCommentResult(true), followed by the detailed overload with the request, result,
     * position, reply flag and adapter so it can insert the new entry.
     */
    public void makeComment(ReplyReq request, int position, boolean secondaryReply, ReplyAdapter replyAdapter) {
        model.sendReply(request, new PresenterObserver<CommentResultVO>(this) {

            @Override
            public void onSuccess(BaseBean<CommentResultVO> t) {
                ToastUtils.showResToast(R.string.trendy_comment_success);
                if (iView != null && t != null && t.getData() != null) {
                    iView.showCommentResult(true);
                    CommentResultVO result = t.getData();
                    if (result != null) {
                        iView.showCommentResult(request, result, position, secondaryReply, replyAdapter);
                    }
                }
            }

            // On failure, the toast and showCommentResult(false) let the view restore its input
            // state.
            @Override
            public void onFailure(String msg, int code) {
                ToastUtils.showToast(msg);
                if (iView != null) {
                    iView.showCommentResult(false);
                }
            }
        });
    }

    /**
     * The response data, which may be null, is passed with the position. Failures are ignored.
     */
    public void doAttitude(int position, StatementReq request) {
        iView = getView();
        model.sendStatement(request, new PresenterObserver<StatementResultVO>(this) {

            @Override
            public void onSuccess(BaseBean<StatementResultVO> t) {
                if (iView != null) {
                    iView.showAttitudeResult(position, t.getData());
                }
            }

            @Override
            public void onFailure(String msg, int code) {
            }
        });
    }

    /**
     * Both callbacks are empty, so the share report never changes the UI.
     */
    public void postShare(PostShareReq request) {
        iView = getView();
        model.sharePost(request, new PresenterObserver<Object>(this) {

            @Override
            public void onSuccess(BaseBean<Object> t) {

            }

            @Override
            public void onFailure(String msg, int code) {
            }
        });
    }

    /**
     * The request is echoed back to the view on success. Failures are silent.
     */
    public void blackUserPost(BlackPostPublisherReq request) {
        iView = getView();
        model.blockPublisher(request, new PresenterObserver<Object>(this) {

            @Override
            public void onSuccess(BaseBean<Object> t) {
                if (iView != null) {
                    iView.blackUserPostResult(request);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
            }
        });
    }

    /**
     * Unlike blackUserPost, the success callback passes nothing to the view.
     */
    public void notInterestedPost(NotInterestPostReq request) {
        iView = getView();
        model.markNotInterested(request, new PresenterObserver<Object>(this) {

            @Override
            public void onSuccess(BaseBean<Object> t) {
                if (iView != null) {
                    iView.notInterestedPostResult();
                }
            }

            @Override
            public void onFailure(String msg, int code) {
            }
        });
    }

    /**
     * On success the page is finished. A failure shows a toast.
     */
    public void deletePost(PostDeleteReq request) {
        iView = getView();
        model.deletePost(request, new PresenterObserver<Object>(this) {

            @Override
            public void onSuccess(BaseBean<Object> t) {
                if (iView != null) {
                    iView.finishCurrentPage();
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * The view gets the follow result data directly. Failures are silent.
     */
    public void doFollow(FollowingReq request) {
        model.toggleFollowing(request, new PresenterObserver<FollowingResultVO>(this) {

            @Override
            public void onSuccess(BaseBean<FollowingResultVO> t) {
                if (iView != null) {
                    iView.showFollowResult(t.getData());
                }
            }

            @Override
            public void onFailure(String msg, int code) {
            }
        });
    }
}
