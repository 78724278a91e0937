/*
 * Declares callbacks for a paged following list: data, the empty state, clearing, and ending
 * refresh or load-more.
 */
package app.community.view.profile;

import app.mvp.base.BaseView;

import com.renraria.base_component.mvp.community.bean.FollowingResultVO;
import com.renraria.community.mvp.bean.FollowingInfoBean;

import java.util.List;

public interface FollowingListView extends BaseView {

    void finishRefreshAndLoadMore();

    void finishLoadMoreWithNoMoreData();

    void showNoData(boolean noData);

    void setPageListData(List<FollowingInfoBean> pageListBean);

    void clearData();

    int getDataSize();

    /**
     * The follow result comes with the item's position, which ties it to one list entry.
     */
    void onFollowing(int position, FollowingResultVO followingResultVO);

}
