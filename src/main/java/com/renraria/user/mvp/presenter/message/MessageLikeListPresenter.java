/*
 * Loads the paged list of like messages into a refreshable list view and marks each page's unread
 * entries as read. A page reported as 1 clears the view first. A non-empty page is appended, and
 * its unread ids are sent in one request whose result is ignored. An empty page ends load-more if
 * items are already shown, or otherwise shows the empty state.
 */
package com.renraria.user.mvp.presenter.message;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.bean.CommonListBean;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.user.mvp.bean.message.MessageLikeBean;
import com.renraria.user.mvp.bean.request.MessageLikeListReq;
import com.renraria.user.mvp.bean.request.MessageUpdateMessageStatusRequest;

import app.message.presenter.MessageLikeModel;
import app.message.view.MessageLikeView;
import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageLikeListPresenter extends BasePresenter<MessageLikeView, MessageLikeModel> {
    public void getMessageLikeListData(MessageLikeListReq req) {
        getModel().getLikeList(req, new PresenterObserver<CommonListBean<MessageLikeBean>>(this) {
            @Override
            public void onSuccess(BaseBean<CommonListBean<MessageLikeBean>> baseBean) {
                CommonListBean<MessageLikeBean> listData = baseBean.getData();
                // A missing body skips clearing and shows the empty state.
                if (baseBean.getData() == null) {
                    getView().finishRefreshAndLoadMore();
                    getView().showNoData(true);
                    return;
                }
                // Uses the server's page number, so a refresh that returns page 1 replaces rather
                // than extends what is shown.
                if (listData.getPage() == 1) {
                    getView().clearData();
                }
                if (listData.getList() != null && listData.getList().size() > 0) {
                    getView().finishRefreshAndLoadMore();
                    List<MessageLikeBean> list = listData.getList();
                    getView().setPageListData(list);
                    List<String> ids = new ArrayList<>();
                    for (MessageLikeBean messageLikeBean : list) {
                        if (!messageLikeBean.isIsread()) {
                            ids.add(messageLikeBean.getMessageid());
                        }
                    }
                    // Runs after setPageListData, and the view is never told when the marking
                    // completes or fails.
                    updateMessageStatusRequest(ids);
                } else {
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
                // A failure leaves the list as it was and shows the message as a plain toast.
                getView().finishRefreshAndLoadMore();
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * The guard means a page with every entry already read makes no call.
     */
    public void updateMessageStatusRequest(List<String> messageIds) {
        if (messageIds != null && messageIds.size() > 0) {
            getModel().updateLikeStatus(new MessageUpdateMessageStatusRequest(messageIds), new PresenterObserver<Object>(this) {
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
