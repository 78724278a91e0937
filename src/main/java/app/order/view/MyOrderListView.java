package app.order.view;

import com.renraria.user.mvp.bean.order.MyOrderListItemBean;

import app.mvp.base.BaseView;

import java.util.List;

/**
 * Callbacks for a paged order list. Page data goes through setData, and refreshList asks for a
 * full reload.
 */
public interface MyOrderListView extends BaseView {
    void finishRefreshAndLoadMore();

    void finishLoadMoreWithNoMoreData();

    void clearData();

    void setData(List<MyOrderListItemBean> data);

    void showNoData(boolean show);

    int getDataSize();

    void refreshList();
}
