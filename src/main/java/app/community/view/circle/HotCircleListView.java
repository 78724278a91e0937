/*
 * Declares callbacks for a paged hot circle list: data, the empty state, clearing, and ending
 * load-more.
 */
package app.community.view.circle;

import app.mvp.base.BaseView;

import com.renraria.community.mvp.bean.AllHotCircleListBean;

import java.util.List;

public interface HotCircleListView extends BaseView {
    void finishRefreshAndLoadMore();

    void finishLoadMoreWithNoMoreData();

    void showNoData(boolean noData);

    void setPageListData(List<AllHotCircleListBean> data);

    void clearData();

    /**
     * Lets the caller read the current item count back from the view.
     */
    int getDataSize();
}
