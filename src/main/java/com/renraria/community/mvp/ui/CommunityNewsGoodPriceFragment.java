/*
 * Shows a paged single-column feed of good-price items with a subscription banner, like toggling
 * and retry on failure, with all network work delegated to the presenter. Refresh resets pageIndex
 * to 0 and getNewsListData pre-increments it, so each request asks for the next 1-based page of
 * 10. Results arrive through showCommunityNewsGoodPriceList, while loadFailed rolls the page back
 * so the next load-more asks for the same page again. Like state is kept in the adapter's beans
 * and updated from two sources: the presenter's attitude result and the result returned by the
 * detail screen.
 */
package com.renraria.community.mvp.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.dialog.AttitudeNewDialog;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.base_component.mvp.fragment.BaseMvpFragment;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.CommunityNewsGoodPriceListBean;
import com.renraria.community.mvp.bean.NewsFocusStatusVO;
import com.renraria.community.mvp.bean.request.CommunityNewsReq;
import com.renraria.community.mvp.bean.request.NewsFocusReq;
import com.renraria.community.mvp.presenter.CommunityNewsGoodPricePresenter;
import com.renraria.community.widgets.IRecyclerView;
import com.renraria.community.widgets.LoadMoreFooterView;

import app.launch.AppState;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.util.ScreenUtils;
import app.recycler.LifecycleScrollListener;
import app.core.base.util.toast.ToastUtils;
import app.widget.ClickThrottle;
import app.community.adapter.NewsGoodsPriceAdapter;
import app.community.NewsGoodPriceView;
import app.community.widget2.OnRefreshListener;

import java.util.List;

public class CommunityNewsGoodPriceFragment extends BaseMvpFragment<CommunityNewsGoodPricePresenter>
        implements NewsGoodPriceView, OnRefreshListener, View.OnClickListener {
    /**
     * Number of the last page requested; 0 only between a refresh reset and the first request.
     */
    public int pageIndex;
    public LoadMoreFooterView loadMoreFooterView;
    public NewsGoodsPriceAdapter adapter;
    public IRecyclerView iRecyclerView;
    /**
     * Request code that ties onActivityResult to the detail screen started from an item click.
     */
    public final int REQUEST_CODE_DETAIL = 1;
    public LinearLayout llSubscriptionActionLayout;
    public ImageView ivClose;
    public TextView tvSubscriptionAction;
    public LinearLayout llDataFailed;
    public TextView tvRetry;
    public RecyclerView.OnScrollListener mGlideOnScrollListener;
    /**
     * Last accepted click time, compared against ClickThrottle's result to drop rapid repeat
     * clicks.
     */
    public long lastClickTime = 0;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_news_good_price;
    }

    @Override
    public void initData() {

    }
    @SuppressLint("CheckResult")
    @Override
    public void initAction() {
        ivClose.setOnClickListener(this);
        tvRetry.setOnClickListener(this);
        tvSubscriptionAction.setOnClickListener(this);
        iRecyclerView.setOnRefreshListener(this);
        // Requests the next page only when the footer allows it, then switches the footer to its
        // loading state.
        iRecyclerView.setOnLoadMoreListener(() -> {
            if (loadMoreFooterView.canLoadMore()) {
                getNewsListData();
                loadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.LOADING);
            }
        });
        // Without an item animator, notifyItemChanged after a like change redraws the card without
        // the default change animation.
        iRecyclerView.setItemAnimator(null);
        adapter.setOnItemClickListener2(new BaseRecyclerAdapter.OnItemClickListener<CommunityNewsGoodPriceListBean>() {
            @Override
            public void onItemCLick(BaseViewHolder viewHolder, int position, CommunityNewsGoodPriceListBean item) {

                String id = item.getGoodpriceid();
                // Items without an id cannot be opened; the position is passed along so the detail
                // screen can send it back in its result.
                if (!TextUtils.isEmpty(id)) {
                    startActivityForResult(ARouter.getInstance().build("/product11/path_good_price_product_detail")
                            .withString("good_price_product_id", id)
                            .withInt("good_price_item_position", position), REQUEST_CODE_DETAIL);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener<CommunityNewsGoodPriceListBean>() {
            @Override
            public void onItemChildCLick(View childView, BaseViewHolder viewHolder, int position, CommunityNewsGoodPriceListBean item) {
                if (childView.getId() == R.id.tv_attitude_num) {
                    // Stops here when ensureLoginPermission returns false, so no request is sent.
                    if (!AppState.ensureLoginPermission()) {
                        return;
                    }
                    // An item already liked (status 1) sends the request with 4, any other status
                    // sends 3; the result comes back in showAttitudeResult.
                    if (item.getLikestatus() == 1) {
                            getPresenter().doAttitude(position, new StatementReq(item.getGoodpriceid(), 7, 4,item.getUserid()));
                    }else {
                            getPresenter().doAttitude(position, new StatementReq(item.getGoodpriceid(), 7, 3,item.getUserid()));
                    }
                }
            }
        });
        mGlideOnScrollListener = new LifecycleScrollListener(mActivity);
        iRecyclerView.addOnScrollListener(mGlideOnScrollListener);
    }

    /**
     * Sets the like flag and count of the bean at position only when they differ from status, so a
     * repeated result does not count twice. Liking an item with 5 likes gives 6; unliking an item
     * with 0 stays at 0 because of Math.max. An out-of-range position such as -1 is ignored.
     */
    private void updateAttitudeStatus(int position, boolean status) {
        List<CommunityNewsGoodPriceListBean> data = adapter.getItems();
        if (position >= 0 && position < data.size()) {
            CommunityNewsGoodPriceListBean bean = data.get(position);
            if ((bean.getLikestatus() == 1) != status) {
                bean.setLikestatus(status ? 1 : 0);
                bean.setLikecount(status ? bean.getLikecount() + 1 : Math.max(bean.getLikecount() - 1, 0));
                adapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void initView(View view) {
        ivClose = view.findViewById(R.id.iv_close);
        llSubscriptionActionLayout = view.findViewById(R.id.ll_subscription_action_layout);
        tvSubscriptionAction = view.findViewById(R.id.tv_subscription_action);
        iRecyclerView = view.findViewById(R.id.communityList);
        llDataFailed = view.findViewById(R.id.ll_data_failed);
        tvRetry = view.findViewById(R.id.tv_retry);
        // One span makes the staggered grid a single vertical column.
        iRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        loadMoreFooterView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        loadMoreFooterView.setFooterText(R.string.common_footer_text, 15, ScreenUtils.dpToPxInt(5.0F));
        loadMoreFooterView.setEndTextBackGroundColor("#ffffff");
        adapter = new NewsGoodsPriceAdapter(mActivity);
        iRecyclerView.setIAdapter(adapter);
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Posted so refreshing starts after the current UI message, once the list view is
        // attached.
        iRecyclerView.post(() -> iRecyclerView.setRefreshing(true));
    }

    private void getNewsListData() {
        // Incremented before the request, so after onRefresh sets 0 the first call asks for page
        // 1.
        ++pageIndex;
        getPresenter().getCommunityNewsGoodPriceList(new CommunityNewsReq(pageIndex, 10));
    }

    public static CommunityNewsGoodPriceFragment newInstance() {
        return new CommunityNewsGoodPriceFragment();
    }

    @Override
    public void showCommunityNewsGoodPriceList(PageListBean<CommunityNewsGoodPriceListBean> data) {
        try {
            // Page 1 means a refresh, so earlier items are dropped before the new page is added.
            if (pageIndex == 1) {
                adapter.clearItems();
                adapter.notifyDataSetChanged();
            }
            if (data != null && data.getList() != null && data.getList().size() > 0) {
                llDataFailed.setVisibility(View.GONE);
                iRecyclerView.setVisibility(View.VISIBLE);
                List<CommunityNewsGoodPriceListBean> list = data.getList();
                final int size = list.size();
                adapter.addItems(list);
                // The start index is computed after addItems: with 10 items shown and 10 added,
                // the count is 20 and the range starts at 20 - 10 = 10.
                adapter.notifyItemRangeInserted(adapter.getItemCount() - size, size);
                loadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.GONE);
            } else {
                // An empty first page shows the failure panel in place of the list, and an empty
                // later page marks the footer as the end.
                if (pageIndex == 1) {
                    llDataFailed.setVisibility(View.VISIBLE);
                    iRecyclerView.setVisibility(View.GONE);
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.THE_END);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void loadComplete() {
        iRecyclerView.setRefreshing(false);
        if (loadMoreFooterView != null) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.GONE);
        }
    }

    @Override
    public void loadFailed(int code) {
        // Rolls back the increment made before the failed request so it is retried; page 1 is kept
        // and the next refresh resets it anyway.
        if (pageIndex > 1) {
            --pageIndex;
        }
    }

    @Override
    public String registerEvent() {
        return "refresh_goodprice_subcribe";
    }

    /**
     * Any event posted under the name above makes the banner re-read its focus status.
     */
    @Override
    public void receiveEvent(Object o) {
        getPresenter().getGoodPriceFocusStatus();
    }

    /**
     * Reloads both the banner status and page 1 of the list.
     */
    @Override
    public void onRefresh() {
        pageIndex = 0;
        getPresenter().getGoodPriceFocusStatus();
        getNewsListData();
    }

    @Override
    public void onClick(View v) {
        // an unchanged time means the click came too soon after the last one
        long currentTime = ClickThrottle.throttle(lastClickTime);
        if (lastClickTime == currentTime) {
            return;
        }
        lastClickTime = currentTime;
        int id = v.getId();
        if (id == R.id.tv_subscription_action) {
            // Subscribe and close both update the focus status, with codes 1 and 2, and the new
            // status returns in showGoodPriceFocusStatus.
            getPresenter().updateGoodPriceFocusStatus(new NewsFocusReq(1));
        } else if (id == R.id.iv_close) {
            getPresenter().updateGoodPriceFocusStatus(new NewsFocusReq(2));
        } else if (id == R.id.tv_retry) {
            // Retry shows the loading view and then repeats a full refresh from page 1.
            showLoadingView();
            onRefresh();
        }
    }

    @Override
    public void showGoodPriceFocusStatus(NewsFocusStatusVO data, boolean fromUser) {
        // The success toast appears only for a user-triggered change that returns status 1; banner
        // visibility always follows isShow.
        if (fromUser && data.getStatus() == 1) ToastUtils.showToast(getString(R.string.news_home_subscription_success));
        llSubscriptionActionLayout.setVisibility(data.isShow() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_DETAIL && data != null) {
                // Missing extras default to -1: a missing position is dropped by the bounds check,
                // and a missing status counts as not liked, since only 3 means liked.
                int position = data.getIntExtra("good_price_item_position", -1);
                int attitudeStatus = data.getIntExtra("good_price_attitude_status", -1);
                updateAttitudeStatus(position, attitudeStatus == 3);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void showAttitudeResult(int position, StatementResultVO resultVO) {
        try {
            // A null result means the request failed and only shows a toast; otherwise the dialog
            // is shown for the status and the item is marked liked when the status is 3.
            if (resultVO != null) {
                AttitudeNewDialog attitudeDialog = AttitudeNewDialog.newInstance(resultVO.getStatus());
                attitudeDialog.show(getFragmentManager(), "Attitude");
                updateAttitudeStatus(position, resultVO.getStatus() == 3);
            } else {
                ToastUtils.showToast(getResources().getString(R.string.community_StatementFailureToast));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Removed before super so the list no longer holds a listener built with the activity once
        // the view is gone.
        if (mGlideOnScrollListener != null && iRecyclerView != null) {
            iRecyclerView.removeOnScrollListener(mGlideOnScrollListener);
        }
        super.onDestroyView();
    }
}
