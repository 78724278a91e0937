package app.message.view;

import com.renraria.user.mvp.bean.message.MessageNotificationBean;

import app.mvp.base.BaseView;

import java.util.List;

/**
 * Callbacks for a paged notification list: paging state, page data, empty state, and the current
 * item count.
 */
public interface MessageNotificationView extends BaseView {
    void finishRefreshAndLoadMore();

    void finishLoadMoreWithNoMoreData();

    void clearData();

    void setPageListData(List<MessageNotificationBean> data);

    void showNoData(boolean show);

    int getDataSize();
}
