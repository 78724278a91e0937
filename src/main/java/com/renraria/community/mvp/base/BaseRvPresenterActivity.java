/*
 * Base activity for a paged list in an IRecyclerView with pull-to-refresh, a load-more footer and
 * a LoadingLayout for its loading, empty and network states. initView looks up the views, and
 * initAction wires the layout manager, adapter and listeners according to getRefreshType. onCreate
 * then starts the first refresh. Every request shares the page counter in mListReq: onRefresh
 * resets it to PAGE_INDEX and onLoadMore increments it. Subclasses fill in sendRequest and pass
 * each response to setPageListData, which merges it into the adapter. getLoadMoreType picks
 * whether paging stops by a total count or on the first empty page.
 */
package com.renraria.community.mvp.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.renraria.base_component.mvp.activity.BaseMvpActivity;
import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.bean.request.ListReq;
import com.renraria.community.R;
import com.renraria.community.widgets.IRecyclerView;
import com.renraria.community.widgets.LoadMoreFooterView;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.event.bus.LiveEventBusHelper;
import app.event.code.PageCode;
import app.core.base.util.NetworkUtils;
import app.util.ResourceUtil;
import app.recycler.LifecycleScrollListener;
import app.core.base.util.toast.ToastUtils;
import app.community.widget2.OnLoadMoreListener;
import app.community.widget2.OnRefreshListener;
import app.pagedlist.PagedListView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRvPresenterActivity<P extends BasePresenter, T> extends BaseMvpActivity<P>
        implements PagedListView, OnRefreshListener, OnLoadMoreListener,
        LoadingLayout.OnReLoadListener, BaseRecyclerAdapter.OnItemClickListener<T>,
        BaseRecyclerAdapter.OnItemLongClickListener<T>,
        BaseRecyclerAdapter.OnItemChildClickListener<T>, BaseRecyclerAdapter.AdapterMarker<T> {
    public static final int SCROLL_Y = 50;
    /**
     * First page number; a response whose page equals it replaces the list instead of appending to
     * it.
     */
    public int PAGE_INDEX = 1;
    public int PAGE_SIZE = 10;
    public ImageView mIvEmptyImg;
    public TextView mTvEmptyTitle;
    public TextView mTvEmptySubmit;
    public BaseRecyclerAdapter<T> mAdapter;
    public IRecyclerView mRecyclerView;
    public LoadMoreFooterView mLoadMoreFooterView;
    public LoadingLayout mLoadingLayout;
    public RecyclerView.OnScrollListener mGlideOnScrollListener;
    public ListReq mListReq;
    /**
     * Total item count from the last response in load-more type 1; load more stops once the
     * adapter holds this many items.
     */
    public int TOTAL_SIZE;
    public int scrolly;

    @Override
    public int getLayoutId() {
        return R.layout.common_irecyclerview_refresh_loadmore;
    }

    /**
     * True when there is no loading layout or it reports the network as ready; gates only the
     * initial load in onCreate.
     */
    public boolean checkNet() {
        return mLoadingLayout == null || mLoadingLayout.isNetworkReady();
    }

    /**
     * @return 为0时，使用默认的加载无数据布局
     */
    public int getEmptyLayoutResId() {
        return 0;
    }

    @Override
    public ListReq getPageListReq() {
        return mListReq;
    }

    public void hideAVLoadingIndicatorView() {
        if (mLoadingLayout != null) {
            mLoadingLayout.hideLoading();
        }
    }

    public void hideNoDataView() {
        if (mLoadingLayout != null) {
            mLoadingLayout.setStatus(0);
        }
    }

    @Override
    public void initAction() {
        int refreshType = getRefreshType();
        mAdapter = getAdapter();
        RecyclerView.LayoutManager layoutManger = getLayoutManger();
        int emptyLayoutResId = getEmptyLayoutResId();

        // 刷新类型
        if (refreshType == 1) {
            setRefreshEnable(false);
            setLoadMoreEnable(false);
        } else if (refreshType == 2) {
            setRefreshEnable(true);
            setLoadMoreEnable(false);
        } else if (refreshType == 3) {
            setRefreshEnable(false);
            setLoadMoreEnable(true);
        } else if (refreshType == 4) {
            setRefreshEnable(true);
            setLoadMoreEnable(true);
        }

        // A null layout manager from the subclass falls back to a vertical LinearLayoutManager.
        mRecyclerView.setLayoutManager(layoutManger == null ? new LinearLayoutManager(mContext) : layoutManger);
        // 关闭条目变化动画
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        // Turning off change animations stops items from cross-fading when they are updated in
        // place.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        if (mAdapter != null) mRecyclerView.setIAdapter(mAdapter);

        // A custom empty layout replaces the default one; in that case initView skips the default
        // empty views, so the setEmpty* methods below do nothing.
        if (emptyLayoutResId != 0) {
            mLoadingLayout.setLoadingNoDataResourceId(emptyLayoutResId);
        }
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.setOnLoadMoreListener(this);

        // The scroll listener is added here and removed again in onDestroy.
        mGlideOnScrollListener = new LifecycleScrollListener(mActivity);
        mRecyclerView.addOnScrollListener(mGlideOnScrollListener);

        mAdapter.setOnItemClickListener2(this);
        mAdapter.setOnItemLongClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setAdapterMarker(this);
        if (mLoadingLayout != null) mLoadingLayout.setOnReLoadListener(this);

        if (mTvEmptySubmit != null) mTvEmptySubmit.setOnClickListener(this::onEmptyBtnClick);
    }

    /**
     * Unlike checkNet, this asks the system for connectivity and shows a no-network toast when it
     * returns false.
     */
    public boolean checkNetwork() {
        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
            ToastUtils.showToast(ResourceUtil.getStringById(R.string.nonetwork_desc));
            return false;
        } else {
            return true;
        }
    }
    /**
     * 1 means responses carry a total count that stops paging; 2 means paging stops at the first
     * empty page. Subclasses override this to choose.
     */
    public int getLoadMoreType() {
        return 1;
    }

    @Override
    public void initView() {
        mLoadingLayout = (LoadingLayout) findViewById(R.id.ll_common);

        if (getEmptyLayoutResId() == 0) {
            mIvEmptyImg = (ImageView) findViewById(R.id.iv_EmptyImg);
            mTvEmptyTitle = (TextView) findViewById(R.id.tv_EmptyTitle);
            mTvEmptySubmit = (TextView) findViewById(R.id.tv_EmptySubmit);
        }
        mRecyclerView = (IRecyclerView) findViewById(R.id.rv_common);
        // The footer belongs to the recycler view; every later footer status change null-checks
        // it.
        mLoadMoreFooterView = (LoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
    }

    @Override
    public void loadComplete() {
        int refreshType = getRefreshType();
        if (refreshType == 2 || refreshType == 4) {
            mRecyclerView.setRefreshing(false);
        }

        if (refreshType == 3 || refreshType == 4) {
            if (mLoadMoreFooterView != null) {
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            }
        }

        hideAVLoadingIndicatorView();
        hideNoDataView();
    }

    public void onEmptyBtnClick(View v) {
        // Posts the main page code on the "main_key" channel for whoever listens there.
        LiveEventBusHelper.getInstance().getChannel("main_key").post(PageCode.mainPage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shows the loading state and fetches the first page as soon as the activity is created.
        if (checkNet()) {
            showAVLoadingIndicatorView();
            onRefresh();  // 加载数据
        }
    }

    @Override
    public void onLoadMore() {
        if (mLoadMoreFooterView != null && mLoadMoreFooterView.canLoadMore()) {
            int loadMoreType = getLoadMoreType();
            if (loadMoreType == 1) {    // 有总页数
                if (mAdapter.getItemCount() >= TOTAL_SIZE) {
                    setLoadMoreEnable(false);
                    setNoMoreData();
                } else {
                    setLoadMoreEnable(true);
                    setHasMoreData();
                    if (!checkNetwork()) return;
                    if (mListReq != null) mListReq.page++;
                    sendRequest();
                }
            } else if (loadMoreType == 2) {   // 无总页数
                if (!checkNetwork()) return;
                setHasMoreData();
                if (mListReq != null) mListReq.page++;
                sendRequest();
            }
        }
    }

    /**
     * Empty hook; subclasses issue the request described by mListReq and deliver the result to
     * setPageListData.
     */
    public void sendRequest() {
    }

    @Override
    public void onRefresh() {
        if (!checkNetwork()) return;
        // Creates the request on the first refresh and afterwards only resets its page, so the
        // response replaces the list.
        if (mListReq == null) mListReq = new ListReq(PAGE_INDEX, PAGE_SIZE);
        else mListReq.page = PAGE_INDEX;
        sendRequest();
    }

    @Override
    public void onReload() {
        // Re-sends only while the request is still on the first page; a reload after load more
        // does nothing.
        if (mListReq != null && mListReq.page == PAGE_INDEX) {
            sendRequest();
        }
    }

    @Override
    public void onItemChildCLick(View view, BaseViewHolder holder, int position, T model) {
    }

    public void onItemChildLongClick(View view, BaseViewHolder holder, int position, T model) {
    }

    @Override
    public void onItemCLick(BaseViewHolder holder, int position, T model) {
    }

    @Override
    public void onItemLongClick(BaseViewHolder holder, int position, T model) {
    }

    public void setEmptyImgResource(int resource) {
        if (mIvEmptyImg != null) mIvEmptyImg.setImageResource(resource);
    }

    public void setEmptyBtnTitle(String title) {
        if (mTvEmptySubmit != null) mTvEmptySubmit.setText(title);
    }

    /**
     * Only hides the button; passing false does not make it visible again.
     */
    public void setEmptyBtnHide(boolean hide) {
        if (mTvEmptySubmit != null && hide) mTvEmptySubmit.setVisibility(View.INVISIBLE);
    }

    public void setEmptyTitle(String title) {
        if (mTvEmptyTitle != null) {
            mTvEmptyTitle.setText(title);
            mTvEmptyTitle.getPaint().setFakeBoldText(true);
        }
    }

    /**
     * Takes a dimension resource id, not a pixel value, and converts it through the resources.
     */
    public void setEmptyTitleMargin(int topMargin) {
        if (mTvEmptyTitle != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvEmptyTitle.getLayoutParams();
            layoutParams.topMargin = getResources().getDimensionPixelSize(topMargin);
            mTvEmptyTitle.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onDestroy() {
        if (mGlideOnScrollListener != null && mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mGlideOnScrollListener);
        }
        super.onDestroy();
    }

    public void setRefreshEnable(boolean enable) {
        mRecyclerView.setRefreshEnabled(enable);
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
        mRecyclerView.setLoadMoreEnabled(enable);
    }

    @Override
    public void setPageListData(PageListBean data) {
        try {
            loadComplete();
            int refreshType = getRefreshType();
            if (refreshType == 3 || refreshType == 4) {
                setLoadMoreEnable(true);

                if (data != null) {
                    int loadMoreType = getLoadMoreType();
                    if (loadMoreType == 1) {    //有总数
                        TOTAL_SIZE = data.getTotal();

                        //数据为0
                        if (data.getTotal() == 0) {
                            showNoDataView();
                        } else {
                            List list = data.getList();
                            // A non-zero total with an empty list sets TOTAL_SIZE to 0, so the
                            // next onLoadMore sees the item count at or above it and shows the end
                            // footer.
                            if (list != null && list.size() != 0) {
                                if (data.getPage() == PAGE_INDEX) {
                                    mAdapter.clearItems();
                                }
                                mAdapter.addItems(list);

                                if (data.getPage() == PAGE_INDEX) {
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // The new items sit at the end, so with 20 items after adding
                                    // 10 the inserted range is positions 10 to 19.
                                    mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - list.size(), list.size());
                                }
                            } else {
                                TOTAL_SIZE = 0;
                            }
                        }
                    } else if (loadMoreType == 2) {   //无总数
                        List list = data.getList();
                        if (list != null && list.size() != 0) {
                            setLoadMoreEnable(true);
                            if (data.getPage() == PAGE_INDEX) {
                                mAdapter.clearItems();
                            }
                            mAdapter.addItems(list);
                            if (data.getPage() == PAGE_INDEX) {
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - list.size(), list.size());
                            }
                        } else {
                            //数据为0
                            if (data.getPage() == PAGE_INDEX) {
                                showNoDataView();
                            } else {
                                setLoadMoreEnable(false);
                                setNoMoreData();
                            }
                        }
                    }
                } else {    //无返回数据
                    // Rolls back the page that onLoadMore incremented, for example 3 back to 2, so
                    // the next load more asks for the same page again.
                    if (mListReq != null && mListReq.page > PAGE_INDEX) {
                        mListReq.page--;
                    } else if (mListReq != null && mListReq.page == PAGE_INDEX) {
                        //第一页无数据
                        showNoDataView();
                    }
                }
            } else {
                // Without load more, each response replaces the whole list.
                if (data != null) {
                    ArrayList mList = data.getList();
                    mAdapter.clearItems();
                    mAdapter.addItems(mList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        } catch (NullPointerException e) {
            //空指针
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the footer in its loading state so it keeps triggering load more.
     */
    public void setHasMoreData() {
        if (mLoadMoreFooterView != null) {
            mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
        }
    }

    @Override
    public void setNoMoreData() {
        if (mLoadMoreFooterView != null) {
            mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    /**
     * Used before the first request; loadComplete hides it again when the response arrives.
     */
    public void showAVLoadingIndicatorView() {
        if (mLoadingLayout != null) {
            mLoadingLayout.setStatus(1);
            mLoadingLayout.showLoading();
        }
    }

    public void showNoDataView() {
        if (mLoadingLayout != null) {
            mLoadingLayout.setStatus(3);
        }
    }
}
