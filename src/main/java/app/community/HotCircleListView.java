/*
 * Takes pages of hot circles, the no-more-data and refresh-end signals, and join results by
 * position.
 */
package app.community;

import com.renraria.community.mvp.bean.AllHotCircleListBean;

import java.util.List;

import app.mvp.base.BaseView;

/**
 * 热门圈子数据
 */
public interface HotCircleListView extends BaseView{
    void showNoData(boolean isShow);

    void setPageListData(List<AllHotCircleListBean> data);

    void finishRefreshAndLoadMore();

    void finishLoadMoreWithNoMoreData();

    /**
     * The size the view reports tells the caller how many items are loaded.
     */
    int getDataSize();
 void clearData();
 /**
  * isJoin carries the new join state for the item at position.
  */
 void setJoinResult(int position,boolean isJoin );

}
