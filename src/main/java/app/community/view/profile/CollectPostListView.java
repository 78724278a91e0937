/*
 * Declares callbacks for a paged list of collected posts; the total set through setTotal is kept
 * apart from the loaded item count that getDataSize reports.
 */
package app.community.view.profile;

import app.mvp.base.BaseView;

import com.renraria.community.mvp.bean.CollectPostBean;

import java.util.List;

public interface CollectPostListView extends BaseView {

    void setTotal(int total);

    void finishLoadMore();

    void finishLoadMoreWithNoMoreData();

    void clearData();

    int getDataSize();

    void setData(List<CollectPostBean> data);

    void showNoData(boolean noData);

}
