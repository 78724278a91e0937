/*
 * Callbacks for a paged comment-notice list: paging state, page data, empty state, item count, and
 * the result of a reply.
 */
package app.message.view;

import com.renraria.user.mvp.bean.message.MessageCommentBean;

import app.mvp.base.BaseView;

import java.util.List;

public interface MessageCommentView extends BaseView {
    void finishRefreshAndLoadMore();

    void finishLoadMoreWithNoMoreData();

    void clearData();

    void setPageListData(List<MessageCommentBean> data);

    void showNoData(boolean show);

    int getDataSize();

    void showCommentResult(boolean isSuccess);
}
