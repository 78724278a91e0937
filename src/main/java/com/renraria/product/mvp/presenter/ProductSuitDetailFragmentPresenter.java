/*
 * Backs a product detail screen that has comments. It loads the product detail, paged comments and
 * replies, and it sends attitude statements and new comments. Each method makes one model call and
 * passes the caller's position, request or adapter straight to the view in the callback, so the
 * view can update the matching row. Comment paging is decided from the page number in the request
 * that was sent, not from the response, and the presenter keeps no fields of its own.
 */
package com.renraria.product.mvp.presenter;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.bean.PageListBean;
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
import com.renraria.product.mvp.bean.ProductDetailBean;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import product.adapter.ReplyAdapter;
import product.view.ProductCommentView;
import product.model.ProductCommentModel;

import java.util.ArrayList;

public class ProductSuitDetailFragmentPresenter extends BasePresenter<ProductCommentView, ProductCommentModel> {

    /**
     * Detail data is passed on only when present; a null body changes nothing on screen.
     */
    public void getDetail(String productId) {
        getModel().loadDetail(productId, new PresenterObserver<ProductDetailBean>(this) {

            @Override
            public void onSuccess(BaseBean<ProductDetailBean> baseBean) {

                ProductDetailBean data = baseBean.getData();

                if (data != null) {
                    getView().setDetailData(data);
                }
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                ToastUtils.show(errorMsg);
            }
        });
    }

    /**
     * position is handed back with the result so the view can update that entry; a failure is
     * silent and leaves the view as it was.
     */
    public void doAttitude(int position, StatementReq statementReq) {
        getModel().submitStatement(statementReq, new PresenterObserver<StatementResultVO>(this) {

            @Override
            public void onSuccess(BaseBean<StatementResultVO> baseBean) {
                getView().showAttitudeResult(position, baseBean.getData());
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
            }
        });
    }


    /**
     * Example: page 1 with items replaces the list through setCommentList, and page 2 with items
     * appends. Page 1 empty shows the no-comment view, and page 2 empty shows the no-more view.
     */
    public void getCommentList(CommentListReq req) {
        getModel().loadCommentList(req, new PresenterObserver<PageListBean<ProductCommentVO>>(this) {


            @Override
            public void onSuccess(BaseBean<PageListBean<ProductCommentVO>> baseBean) {

                // The loading view is hidden before any branch, so every success path ends it.
                getView().hideLoadingView();

                PageListBean<ProductCommentVO> pageListBean = baseBean.getData();

                if (pageListBean != null) {

                    getView().hideLoadingView();

                    ArrayList<ProductCommentVO> list = pageListBean.getList();

                    if (list != null && list.size() != 0) {
                        if (req.getPage() == 1) {
                            getView().setCommentList(req, list);
                        } else {
                            getView().addCommentList(list);
                        }
                    } else {
                        if (req.getPage() == 1) {
                            getView().showNoCommentData();
                        } else {
                            getView().showNoMoreCommentData();
                        }
                    }
                } else {
                    // A null body is handled like an empty page.
                    if (req.getPage() == 1) {
                        getView().showNoCommentData();
                    } else {
                        getView().showNoMoreCommentData();
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                // Marks the load as failed and hides the loading view; no toast is shown here,
                // unlike in the other loads of this presenter.
                getView().loadFailed();
                getView().hideLoadingView();
            }
        });
    }


    /**
     * Posts a reply; position, isReplyOnly and adapter play no part in the request and only travel
     * back to the view with the result.
     */
    public void makeComment(ReplyReq req,
                            int position,
                            boolean isReplyOnly,
                            ReplyAdapter adapter) {
        getModel().submitReply(req, new PresenterObserver<CommentResultVO>(this) {

            @Override
            public void onSuccess(BaseBean<CommentResultVO> baseBean) {

                // The success toast is shown even when the body turns out to hold no data.
                ToastUtils.show(R.string.trendy_comment_success);

                if (baseBean != null && baseBean.getData() != null) {
                    // The simple result call comes first, then the detailed one that gets the
                    // request, the result and the caller's row context.
                    getView().showCommentResult(true);
                    CommentResultVO resultVO = baseBean.getData();
                    if (resultVO != null) {

                        getView().showCommentResult(req, resultVO, position, isReplyOnly, adapter);

                    }
                }


            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                ToastUtils.show(errorMsg);
                // Failure reports false through the same call the success path uses with true,
                // after the message toast.
                getView().showCommentResult(false);
            }
        });

    }


    /**
     * Only a non-empty reply list reaches the view, for the entry at position; an empty or null
     * response leaves the view unchanged.
     */
    public void getReplyList(int position, ReplyListReq replyListReq) {
        getModel().loadReplyList(replyListReq, new PresenterObserver<PageListBean<ReplyVO>>(this) {

            @Override
            public void onSuccess(BaseBean<PageListBean<ReplyVO>> baseBean) {

                if (baseBean != null) {

                    PageListBean<ReplyVO> pageListBean = baseBean.getData();

                    if (pageListBean != null) {
                        ArrayList<ReplyVO> list = pageListBean.getList();

                        if (list != null && list.size() != 0) {
                            getView().setReplyList(position, list);
                        }
                    }
                }

            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                ToastUtils.show(errorMsg);
            }
        });
    }


}
