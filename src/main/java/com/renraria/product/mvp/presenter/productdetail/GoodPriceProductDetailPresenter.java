/*
 * Drives a good-price item detail screen: each public method sends one request through the
 * CommunityApi model, with a PresenterObserver bound to this presenter, and its callbacks push
 * results into the ProductDetailCommentView or show a toast. The methods keep no presenter state
 * of their own; the comment count, the paging and the share model are all read from or written to
 * the view. getCommentList and getShareData pair showLoadingView with hideLoadingView in both
 * callbacks, while the detail, reply, comment and statement calls report failures only by toast.
 */
package com.renraria.product.mvp.presenter.productdetail;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.AppShareModel;
import com.renraria.base_component.mvp.community.bean.CommentResultVO;
import com.renraria.base_component.mvp.community.bean.ReplyVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.CommentListReq;
import com.renraria.base_component.mvp.community.request.ReplyListReq;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.product.R;
import com.renraria.product.mvp.bean.ProductCommentVO;
import com.renraria.product.mvp.bean.productdetail.GoodPriceProductDetailBean;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import product.adapter.ReplyAdapter;
import product.community.api.CommunityApi;
import product.view.detail.ProductDetailCommentView;

import java.util.ArrayList;

public class GoodPriceProductDetailPresenter extends BasePresenter<ProductDetailCommentView, CommunityApi> {

    //获取好价详情
    public void getDetail(String goodpriceId) {
        getModel().loadGoodPriceDetail(goodpriceId, new PresenterObserver<GoodPriceProductDetailBean>(this) {
            @Override
            public void onFailure(String message, int code) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccess(BaseBean<GoodPriceProductDetailBean> response) {
                GoodPriceProductDetailBean data = response.getData();
                // A null payload is ignored, so the view keeps whatever detail it showed before.
                if (data != null)
                    getView().setDetailData(data);
            }
        });
    }

    //获取好价评论列表
    public void getCommentList(boolean isLoadMore, CommentListReq req) {
        // The loading view is shown before the request and hidden first in each callback, whatever
        // the outcome.
        getView().showLoadingView();
        getModel().loadCommentList(req, new PresenterObserver<PageListBean<ProductCommentVO>>(this) {
            @Override
            public void onFailure(String message, int code) {
                getView().hideLoadingView();
            }

            @Override
            public void onSuccess(BaseBean<PageListBean<ProductCommentVO>> response) {
                getView().hideLoadingView();
                PageListBean<ProductCommentVO> product = response.getData();
                if (null != product) {
                    ArrayList<ProductCommentVO> list = product.getList();
                    // Page 1 marks a first load or refresh, where the view's stored comments are
                    // normally replaced before new ones are added.
                    if (product.getPage() == 1) {
                        // A page 1 that is not a load-more and whose list is no longer than what
                        // the view already holds is taken as nothing new: the view advances its
                        // page and shows the no-more state without clearing. Example: the view
                        // holds 10 comments and page 1 returns 8, so 8 - 10 = -2 <= 0 and the
                        // method returns here; with 12 returned, 12 - 10 = 2 and it falls through
                        // to clearData.
                        if (!isLoadMore && list != null && list.size() > 0 && list.size() - getView().getCommentSize() <= 0) {
                            getView().addPage();
                            getView().showNoMoreCommentData();
                            return;
                        }
                        getView().clearData();
                    }

                    // A non-empty list hides the empty state, advances the page and appends; an
                    // empty or null list shows no-more if comments are already shown, otherwise
                    // the empty state.
                    if (list != null && list.size() > 0) {
                        getView().showNoCommentData(false);
                        getView().addPage();
                        getView().addCommentData(list);
                    } else {
                        if (getView().getCommentSize() > 0) {
                            getView().showNoMoreCommentData();
                        } else {
                            getView().showNoCommentData(true);
                        }
                    }
                }
            }
        });
    }

    //获取评论回复
    public void getReplyList(int position, ReplyListReq replyListReq) {
        getModel().loadReplyList(replyListReq, new PresenterObserver<PageListBean<ReplyVO>>(this) {
            @Override
            public void onFailure(String message, int code) {
                ToastUtils.showErrorToast(message);
            }

            @Override
            public void onSuccess(BaseBean<PageListBean<ReplyVO>> response) {
                // Replies reach the view only when the list is non-empty, so an empty page leaves
                // the comment at this position unchanged.
                if (null != response && null != response.getData()) {
                    ArrayList<ReplyVO> list = response.getData().getList();
                    if (list == null || list.size() == 0) return;
                    getView().setReplyList(position, list);
                }
            }
        });
    }

    //回复评论
    public void makeComment(ReplyReq request, int position, boolean isDialog, ReplyAdapter adapter) {
        getModel().submitReply(request, new PresenterObserver<CommentResultVO>(this) {
            @Override
            public void onFailure(String message, int code) {
                ToastUtils.showErrorToast(message);
            }

            @Override
            public void onSuccess(BaseBean<CommentResultVO> response) {
                // The success toast shows even when the response carries no data; the dialog is
                // dismissed and the result handed to the view only when data is present, along
                // with the request, position, isDialog flag and adapter passed in.
                ToastUtils.showToast(R.string.trendy_comment_success);
                if (response == null || response.getData() == null) {

                } else {
                    getView().dismissCommentDialog();
                    CommentResultVO data = response.getData();
                    if (data != null)
                        getView().showCommentResult(request, data, position, isDialog, adapter);
                }
            }
        });
    }

    //提交好价观点
    public void doAttitude(int position, StatementReq req) {
        getModel().submitStatement(req, new PresenterObserver<StatementResultVO>(this) {
            @Override
            public void onFailure(String s, int i) {
                ToastUtils.showToast(s);
            }

            @Override
            public void onSuccess(BaseBean<StatementResultVO> response) {
                // The position is the caller's own, passed back with the server result.
                getView().showAttitudeResult(position, response.getData());
            }
        });
    }

    //获取分享信息
    public void getShareData(String shareId) {
        // A share model the view already holds is handed straight back without a request; only
        // when it is null is the share info fetched, with the loading view covering the wait, and
        // the fetched model passed to setShareModel.
        AppShareModel model = getView().getShareModel();
        if (model != null) {
            getView().setShareModel(model);
        } else {
            getView().showLoadingView();
            getModel().loadShareInfo(shareId, new PresenterObserver<AppShareModel>(this) {
                @Override
                public void onFailure(String s, int i) {
                    getView().hideLoadingView();
                    ToastUtils.showToast(s);
                }

                @Override
                public void onSuccess(BaseBean<AppShareModel> response) {
                    getView().hideLoadingView();
                    getView().setShareModel(response.getData());
                }
            });
        }
    }
}
