package app.message.view;

import com.renraria.base_component.mvp.community.bean.FollowingResultVO;
import com.renraria.user.mvp.bean.message.MessageFanBean;

import app.mvp.base.BaseView;

import java.util.List;

/**
 * Paged fan-list callbacks, plus a follow result tied to a list row.
 */
public interface MessageFanView extends BaseView {
    void finishRefreshAndLoadMore();

    void finishLoadMoreWithNoMoreData();

    void clearData();

    void setPageListData(List<MessageFanBean> data);

    void showNoData(boolean show);

    int getDataSize();

    /**
     * The position says which row the follow result belongs to, so only that row needs changing.
     */
    void onFollowing(int position, FollowingResultVO data);
}
