/*
 * Fills a showcase list with summary info, a first page and appended pages, signals end of list or
 * end of refresh, shows an empty view, and removes a row by position.
 */
package product.view;

import com.renraria.base_component.mvp.bean.ShowCaseInfoBean;
import com.renraria.base_component.mvp.bean.ShowCaseVO;

import app.mvp.base.BaseView;

import java.util.List;

public interface ShowCaseListView extends BaseView {
    void setShowCaseInfo(ShowCaseInfoBean infoBean);
    void setShowCaseList(List<ShowCaseVO> beans);
    void addShowCaseList(List<ShowCaseVO> beans);
    void finishLoadMoreWithNoMoreData();
    void finishRefreshAndLoadMore();
    void showEmptyView();
    void notifyDeletedList(int position);
}
