/*
 * Loads the paged list of comment messages into a refreshable list view, lets the user reply to a
 * comment, and marks loaded unread messages as read. When the server reports page 1, the view is
 * cleared first. The page is then appended, and the ids of its unread items go to the model in one
 * follow-up request whose outcome is ignored. An empty page means no more data if the view already
 * holds items, or shows the empty state if it holds none.
 */
package com.renraria.user.mvp.presenter.message;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.bean.CommonListBean;
import com.renraria.base_component.mvp.community.bean.CommentResultVO;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.user.R;
import com.renraria.user.mvp.bean.message.MessageCommentBean;
import com.renraria.user.mvp.bean.request.MessageCommentListReq;
import com.renraria.user.mvp.bean.request.MessageUpdateMessageStatusRequest;

import app.message.presenter.MessageCommentModel;
import app.message.view.MessageCommentView;
import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageCommentListPresenter extends BasePresenter<MessageCommentView, MessageCommentModel> {

    public void getMessageCommentListData(MessageCommentListReq req) {
        getModel().getCommentList(req, new PresenterObserver<CommonListBean<MessageCommentBean>>(this) {
            @Override
            public void onSuccess(BaseBean<CommonListBean<MessageCommentBean>> baseBean) {
                CommonListBean<MessageCommentBean> listData = baseBean.getData();
                // Without a body there is nothing to page, so the empty state is shown and nothing
                // is cleared.
                if (baseBean.getData() == null) {
                    getView().finishRefreshAndLoadMore();
                    getView().showNoData(true);
                    return;
                }
                // The page number comes from the response, not the request, so a first page
                // removes rows left from an earlier load before appending.
                if (listData.getPage() == 1) {
                    getView().clearData();
                }
                if (listData.getList() != null && listData.getList().size() > 0) {
                    getView().finishRefreshAndLoadMore();
                    List<MessageCommentBean> list = listData.getList();
                    getView().setPageListData(list);
                    List<String> ids = new ArrayList<>();
                    for (MessageCommentBean messageCommentBean : list) {
                        if (!messageCommentBean.isIsread()) {
                            ids.add(messageCommentBean.getMessageid());
                        }
                    }
                    updateMessageStatusRequest(ids);
                } else {
                    // Example: page 3 comes back empty while 40 items are shown, so load-more is
                    // closed as exhausted; an empty page 1 has just cleared the view, so it goes
                    // to the other branch.
                    if (getView().getDataSize() > 0) {
                        getView().finishLoadMoreWithNoMoreData();
                    } else {
                        getView().finishRefreshAndLoadMore();
                        getView().showNoData(true);
                    }
                }
            }

            @Override
            public void onFailure(String message, int errNum) {
                getView().finishRefreshAndLoadMore();
                // A fetch failure ends the refresh or load-more state and shows the server message
                // as a plain toast; the existing items stay.
                ToastUtils.showToast(message);
            }
        });
    }


    /**
     * The success toast shows whenever the call succeeds, but showCommentResult(true) is called
     * only when a result body came back; a failure shows the error and reports false.
     */
    public void makeComment(ReplyReq replyReq, int position) {
        getModel().replyComment(replyReq, new PresenterObserver<CommentResultVO>(this) {
            @Override
            public void onSuccess(BaseBean<CommentResultVO> baseBean) {
                ToastUtils.showToast(R.string.trendy_comment_success);
                if (baseBean != null && baseBean.getData() != null) {
                    getView().showCommentResult(true);
                }
            }

            @Override
            public void onFailure(String message, int errNum) {
                ToastUtils.showError(message);
                getView().showCommentResult(false);
            }
        });
    }

    /**
     * Sends nothing for a null or empty id list; otherwise one request carries every id, and both
     * outcomes are dropped, so a failure leaves the view unchanged and unreported.
     */
    public void updateMessageStatusRequest(List<String> messageIds) {
        if (messageIds != null && messageIds.size() > 0) {
            getModel().updateCommentStatus(new MessageUpdateMessageStatusRequest(messageIds), new PresenterObserver<Object>(this) {
                @Override
                public void onSuccess(BaseBean<Object> baseBean) {
                }

                @Override
                public void onFailure(String message, int errNum) {
                }
            });
        }
    }
}
