/*
 * Shows a paged news list for one channel, whose tab id comes from the fragment arguments. Both
 * refresh and load-more go through getNewsListData, which pre-increments pageIndex. The presenter
 * reports back through showNewsList, loadComplete and loadFailed. dealList replaces the items on
 * page 1 and appends them on later pages, and it switches between the list, the failure layout and
 * an end-of-list footer.
 */
package com.renraria.community.mvp.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.fragment.BaseMvpFragment;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.CommunityNewsListBean;
import com.renraria.community.mvp.bean.request.CommunityNewsReq;
import com.renraria.community.mvp.presenter.CommunityNewsPresenter;
import com.renraria.community.widgets.IRecyclerView;
import com.renraria.community.widgets.LoadMoreFooterView;

import app.util.ScreenUtils;
import app.community.adapter.NewsListAdapter;
import app.community.CommunityNewsView;
import app.community.widget2.OnRefreshListener;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.recycler.LifecycleScrollListener;

import java.util.List;

/**
 *  社区资讯列表 Fragment
 */
public class CommunityNewsFragment extends BaseMvpFragment<CommunityNewsPresenter> implements CommunityNewsView, OnRefreshListener, View.OnClickListener {

    private static final String TAB_ID = "ChannelTabId";
    /**
     * Last page requested, starting at 0 before any request. The first request after a refresh is
     * page 1.
     */
    public int pageIndex = 0;
    public String tabId;
    public IRecyclerView iRecyclerView;
    public LoadMoreFooterView loadMoreFooterView;
    public TextView tvRetry;
    public NewsListAdapter adapter;
    public LinearLayout llDataFailed;

    /**
     * Kept in a field so that onDestroyView can detach the same instance.
     */
    public RecyclerView.OnScrollListener mGlideOnScrollListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_news;
    }

    @Override
    @SuppressLint("CheckResult")
    public void initAction() {

        tvRetry.setOnClickListener(this);
        iRecyclerView.setOnRefreshListener(this);
        // Load-more only fires when the footer allows it. The request is sent first, and then the
        // footer is shown as loading.
        iRecyclerView.setOnLoadMoreListener(() -> {
            if (loadMoreFooterView.canLoadMore()) {
                getNewsListData();
                loadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.LOADING);
            }
        });
        // Removing the item animator makes inserts and changes appear without animation.
        iRecyclerView.setItemAnimator(null);
        adapter.setOnItemClickListener2(new BaseRecyclerAdapter.OnItemClickListener<CommunityNewsListBean>() {
            @Override
            public void onItemCLick(BaseViewHolder holder, int position, CommunityNewsListBean item) {
                String newsId = item.getId();
                // An item without an id does nothing when tapped.
                if (!TextUtils.isEmpty(newsId)) {
                    ARouter.getInstance()
                            .build("/community13/path_to_news_detail")
                            .withString("news_detail_id", newsId)
                            .withInt("news_detail_type", 0)
                            .navigation();
                }
            }
        });
        mGlideOnScrollListener = new LifecycleScrollListener(mActivity);
        iRecyclerView.addOnScrollListener(mGlideOnScrollListener);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        // Detaches the scroll listener before the view is destroyed so it does not stay on the
        // list.
        if (mGlideOnScrollListener != null && iRecyclerView != null){
            iRecyclerView.removeOnScrollListener(mGlideOnScrollListener);
        }
        super.onDestroyView();
    }

    @Override
    public void initView(View rootView) {
        llDataFailed = rootView.findViewById(R.id.ll_data_failed);
        tvRetry = rootView.findViewById(R.id.tv_retry);
        iRecyclerView = rootView.findViewById(R.id.communityList);
        // A staggered grid with one span lays the items out as a single vertical column.
        iRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        loadMoreFooterView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        loadMoreFooterView.setFooterStyle(R.string.common_footer_text, 15, ScreenUtils.dpToPxInt(5.0F));
        loadMoreFooterView.setEndTextBackGroundColor("#ffffff");
        adapter = new NewsListAdapter(mActivity);
        iRecyclerView.setIAdapter(adapter);
    }


    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Posted so that the refresh state is set only after the list has been attached.
        iRecyclerView.post(() -> iRecyclerView.setRefreshing(true));
    }

    /**
     * The tab id goes into the arguments, so it can be read again in onCreate after the fragment
     * is recreated.
     */
    public static CommunityNewsFragment newInstance(String tabId) {
        CommunityNewsFragment fragment = new CommunityNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TAB_ID, tabId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabId = bundle.getString(TAB_ID);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes the pre-increment request page 1. For example, refresh asks for
        // page 1 and the next load-more asks for page 2.
        pageIndex = 0;
        getNewsListData();
    }

    private void getNewsListData() {
        getPresenter().getNewsList(new CommunityNewsReq(++pageIndex, 10, tabId));
    }


    @Override
    public void showNewsList(PageListBean<CommunityNewsListBean> data) {
        dealList(data);
    }

    @Override
    public void loadComplete() {
        iRecyclerView.setRefreshing(false);
        if (loadMoreFooterView != null) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.GONE);
        }
    }

    @Override
    public void loadFailed(int errorCode) {
        // Rolls the counter back so the next load-more asks for the failed page again. For
        // example, a failed page 3 leaves 2, and the next request is 3 again. A failed first page
        // stays at 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_retry) {
            showLoadingView();
            // Retry shows the loading view and then restarts from the first page.
            onRefresh();

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void dealList(PageListBean<CommunityNewsListBean> data) {
        try {
            // Page 1 replaces the whole list. Later pages only append.
            if (pageIndex == 1) {
                adapter.clearItems();
                adapter.notifyDataSetChanged();
            }

            if (data != null && data.getList() != null && data.getList().size() > 0) {
                llDataFailed.setVisibility(View.GONE);
                iRecyclerView.setVisibility(View.VISIBLE);
                List<CommunityNewsListBean> lists = data.getList();
                int currentSize = lists.size();
                adapter.addItems(lists);
                // The insert range starts at the item count after adding minus the batch size. For
                // example, 10 existing items plus 10 new ones give a count of 20, so 10 items are
                // inserted from position 10.
                adapter.notifyItemRangeInserted(adapter.getItemCount() - currentSize, currentSize);
                loadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.GONE);
            } else {
                // An empty first page shows the failure layout in place of the list. An empty
                // later page marks the footer as the end of the list.
                if (pageIndex == 1) {
                    llDataFailed.setVisibility(View.VISIBLE);
                    iRecyclerView.setVisibility(View.GONE);

                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.THE_END);
                }
            }
        } catch (Exception e) {
            // Errors while binding the page are only printed.
            e.printStackTrace();
        }
    }
}
