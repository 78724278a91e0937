/*
 * Loads the paged list of follower messages into a refreshable list view, follows a user from a
 * row, and marks loaded unread entries as read. A page reported by the server as page 1 clears the
 * view first. A non-empty page is appended, and its unread ids go to the model in one request
 * whose result is ignored. An empty page either closes load-more or shows the empty state.
 */
package com.renraria.user.mvp.presenter.message;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.bean.CommonListBean;
import com.renraria.base_component.mvp.community.bean.FollowingResultVO;
import com.renraria.base_component.mvp.community.request.FollowingReq;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.user.mvp.bean.message.MessageFanBean;
import com.renraria.user.mvp.bean.request.MessageFanListReq;
import com.renraria.user.mvp.bean.request.MessageUpdateMessageStatusRequest;

import app.message.presenter.MessageFanModel;
import app.message.view.MessageFanView;
import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageFanListPresenter extends BasePresenter<MessageFanView, MessageFanModel> {
    public void getFollowersListData(MessageFanListReq req) {
        getModel().getFanList(req, new PresenterObserver<CommonListBean<MessageFanBean>>(this) {
            @Override
            public void onSuccess(BaseBean<CommonListBean<MessageFanBean>> baseBean) {
                CommonListBean<MessageFanBean> listData = baseBean.getData();
                // No body means the empty state is shown and the view is not cleared.
                if (baseBean.getData() == null) {
                    getView().finishRefreshAndLoadMore();
                    getView().showNoData(true);
                    return;
                }
                if (listData.getPage() == 1) {
                    getView().clearData();
                }
                if (listData.getList() != null && listData.getList().size() > 0) {
                    getView().finishRefreshAndLoadMore();
                    List<MessageFanBean> list = listData.getList();
                    getView().setPageListData(list);
                    List<String> ids = new ArrayList<>();
                    for (MessageFanBean messageFanBean : list) {
                        // Unread means isIsread() is false; read entries are left out, so a page
                        // with none unread sends no request.
                        if (!messageFanBean.isIsread()) {
                            ids.add(messageFanBean.getMessageid());
                        }
                    }
                    updateMessageStatusRequest(ids);
                } else {
                    // An empty later page while items are shown closes load-more; with zero items
                    // shown, the empty state appears.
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
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * The view is captured at call time and receives onFollowing with the caller's row position
     * and the follow result, so that position picks the row to update; an empty body only hides
     * the loading view.
     */
    public void setFollowing(FollowingReq followingReq, int position) {
        MessageFanView fanView = getView();
        getModel().followUser(followingReq, new PresenterObserver<FollowingResultVO>(this) {
            @Override
            public void onSuccess(BaseBean<FollowingResultVO> baseBean) {
                getView().hideLoadingView();
                if (baseBean != null && baseBean.getData() != null) {
                    fanView.onFollowing(position, baseBean.getData());
                }
            }

            @Override
            public void onFailure(String message, int errNum) {
                getView().hideLoadingView();
            }
        });
    }

    /**
     * Null or empty lists send nothing; both outcomes of the request are silent.
     */
    public void updateMessageStatusRequest(List<String> messageIds) {
        if (messageIds != null && messageIds.size() > 0) {
            getModel().updateFanStatus(new MessageUpdateMessageStatusRequest(messageIds), new PresenterObserver<Object>(this) {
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
