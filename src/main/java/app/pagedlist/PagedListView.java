/*
 * Extends LoadMoreView with what a shared paging helper needs from a list screen: its request,
 * refresh type, adapter and layout manager, and a sink for each page.
 */
package app.pagedlist;

import androidx.recyclerview.widget.RecyclerView;

import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.bean.request.ListReq;

import app.ui.adapter.BaseRecyclerAdapter;

public interface PagedListView extends LoadMoreView {
    ListReq getPageListReq();

    int getRefreshType();

    BaseRecyclerAdapter getAdapter();

    RecyclerView.LayoutManager getLayoutManger();

    /**
     * Takes a raw PageListBean, so the page's item type is not checked here.
     */
    void setPageListData(PageListBean pageListBean);
}
