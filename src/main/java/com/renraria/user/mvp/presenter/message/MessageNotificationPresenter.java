/*
 * Loads the paged notification list into a refreshable list view and marks each loaded page's
 * unread notifications as read. Whether to clear is decided by the page number in the request, and
 * unread means a numeric isread equal to 0. Marking goes through setNotificationRead, which
 * ignores the result. An empty page ends load-more when items are shown, or else shows the empty
 * state.
 */
package com.renraria.user.mvp.presenter.message;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.bean.CommonListBean;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.user.mvp.bean.message.MessageNotificationBean;
import com.renraria.user.mvp.bean.request.MessageNotificationListReq;
import com.renraria.user.mvp.bean.request.MessageReadListReq;

import app.message.presenter.MessageNotificationModel;
import app.message.view.MessageNotificationView;
import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageNotificationPresenter extends BasePresenter<MessageNotificationView, MessageNotificationModel> {

    public void getNotificationList(MessageNotificationListReq notificationListReq) {
        getModel().getNotificationList(notificationListReq, new PresenterObserver<CommonListBean<MessageNotificationBean>>(this) {
            @Override
            public void onSuccess(BaseBean<CommonListBean<MessageNotificationBean>> baseBean) {
                CommonListBean<MessageNotificationBean> listData = baseBean.getData();
                if (listData != null) {
                    List<MessageNotificationBean> list = listData.getList();
                    /*下拉刷新列表时需要清空列表*/
                    if (notificationListReq.getPage() == 1) {
                        getView().clearData();
                    }
                    if (list != null && list.size() > 0) {
                        getView().finishRefreshAndLoadMore();
                        getView().setPageListData(list);
                        List<String> ids = new ArrayList<>();
                        for (MessageNotificationBean notification : list) {
                            // Only isread 0 counts as unread; any other value, such as 1, is
                            // treated as already read.
                            if (notification.getIsread() == 0) {
                                ids.add(notification.getMsgid());
                            }
                        }
                        // Skips the network call when every row is already read.
                        if (ids.size() > 0) {
                            setNotificationRead(new MessageReadListReq(ids));
                        }
                    } else {
                        if (getView().getDataSize() > 0) {
                            getView().finishLoadMoreWithNoMoreData();
                        } else {
                            getView().finishRefreshAndLoadMore();
                            getView().showNoData(true);
                        }
                    }
                } else {
                    getView().finishRefreshAndLoadMore();
                    getView().showNoData(true);
                }
            }

            @Override
            public void onFailure(String message, int errNum) {
                getView().finishRefreshAndLoadMore();
                // Failures use the error toast here, where the comment, fan and like list
                // presenters use a plain one.
                ToastUtils.showError(message);
            }
        });
    }

    /**
     * Success and failure are both ignored, so the list is not refreshed to show the new read
     * state.
     */
    public void setNotificationRead(MessageReadListReq req) {
        getModel().markMessagesRead(req, new PresenterObserver<Object>(this) {
            @Override
            public void onSuccess(BaseBean<Object> baseBean) {

            }

            @Override
            public void onFailure(String message, int errNum) {
            }
        });
    }
}
