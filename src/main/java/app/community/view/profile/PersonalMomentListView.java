/*
 * Declares callbacks for a paged list of personal moments; the total set through setTotal is kept
 * apart from the loaded item count that getDataSize reports.
 */
package app.community.view.profile;

import app.mvp.base.BaseView;

import com.renraria.community.mvp.bean.PersonalMomentVO;

import java.util.List;

public interface PersonalMomentListView extends BaseView {

    void showNoData(boolean noData);

    void setTotal(int total);

    void finishLoadMore();

    void finishLoadMoreWithNoMoreData();

    void clearData();

    int getDataSize();

    void setData(List<PersonalMomentVO> data);

}
