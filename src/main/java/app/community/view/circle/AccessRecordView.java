/*
 * Declares callbacks for a paged access record list: setting or appending records, the empty
 * state, and ending refresh or load-more.
 */
package app.community.view.circle;

import app.mvp.base.BaseView;

import com.renraria.community.mvp.bean.AccessRecordVO;

import java.util.List;

public interface AccessRecordView extends BaseView {
    void setRecordListData(List<AccessRecordVO> recordList);
    void addRecordListData(List<AccessRecordVO> recordList);
    void showEmptyDataView(boolean noData);
    void finishRefreshAndLoadMore();
    void finishLoadMoreWithNoMoreData();
}
