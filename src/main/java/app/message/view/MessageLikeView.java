package app.message.view;

import com.renraria.user.mvp.bean.message.MessageLikeBean;

import app.mvp.base.BaseView;

import java.util.List;

/**
 * Callbacks for a paged list of like notices: paging state, page data, empty state and item count.
 */
public interface MessageLikeView extends BaseView {
    void finishRefreshAndLoadMore();

    void finishLoadMoreWithNoMoreData();

    void clearData();

    void setPageListData(List<MessageLikeBean> data);

    void showNoData(boolean show);

    int getDataSize();
}
