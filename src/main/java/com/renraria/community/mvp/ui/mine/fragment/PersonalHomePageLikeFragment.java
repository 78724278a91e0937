/*
 * Shows the posts a user has liked as a two-column staggered grid, loaded page by page through the
 * presenter, with like and unlike toggled in place on each card. The userId must be read from the
 * arguments in onCreate before initData builds the request. initAction uses the adapter, so
 * initData must have run first. setData appends each returned page and advances the page counter,
 * and showNoData swaps the grid for the empty view. Load-more is enabled only when isTop (sent as
 * a Boolean event) and loadMoreEnable (set once a page arrives) are both true; any other event
 * reloads from page 1.
 */
package com.renraria.community.mvp.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.base_component.mvp.fragment.BaseRefreshFragment;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.CollectPostBean;
import com.renraria.community.mvp.bean.request.CollectPostReq;
import com.renraria.community.mvp.presenter.homepage.PersonalHomePageLikePresenter;
import com.renraria.community.mvp.ui.PostVideoDetailActivity;
import com.renraria.community.mvp.ui.PostingDetailActivity;

import app.launch.AppState;
import app.util.ScreenUtils;
import app.widget.decoration.GridSpacingItemDecoration;
import app.community.adapter.PersonalLikePostAdapter;
import app.community.view.profile.CollectPostListView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

//点赞列表
public class PersonalHomePageLikeFragment extends BaseRefreshFragment<PersonalHomePageLikePresenter> implements CollectPostListView {

    /**
     * mRvList and mNsvNoData are shown one at a time; showNoData switches between them.
     */
    public RecyclerView mRvList;
    public NestedScrollView mNsvNoData;


    public PersonalLikePostAdapter rvAdapter;
    /**
     * The next page to request: reset to 1 on refresh and incremented in setData, so after the
     * first page arrives it is 2.
     */
    public int page = 1;
    public CollectPostReq req;
    /**
     * Stays false after a refresh until the next page of data arrives.
     */
    public boolean loadMoreEnable = false;
    /**
     * Pushed in by a Boolean event; while false, load-more stays off whatever loadMoreEnable
     * holds.
     */
    public boolean isTop = false;
    public String userId;

    /**
     * The userId is stored under the "userId" key, which onCreate reads back.
     */
    public static PersonalHomePageLikeFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("userId", userId);
        PersonalHomePageLikeFragment fragment = new PersonalHomePageLikeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRefreshContentResource() {
        return R.layout.fragment_home_page_like;
    }

    @Override
    public void initContentView(View view) {
        // The refresh gesture is off; reloads come through receiveEvent instead.
        setEnableRefresh(false);
        mRvList = view.findViewById(R.id.rv_list);
        mNsvNoData = view.findViewById(R.id.nsv_noData);
    }

    @Override
    public void initAction() {
        // A postingtype of 0 opens the post detail and 1 opens the video detail; any other value
        // does nothing.
        rvAdapter.setOnItemClickListener2((holder1, position, item) -> {
            String postId = item.getId();
            int postingType = item.getPostingtype();
            if (postingType == 0) {
                PostingDetailActivity.startTarget(postId);

            } else if (postingType == 1) {
                PostVideoDetailActivity.startTarget(postId, PostVideoDetailActivity.TYPE_POST_VIDEO_DETAIL);
            }

        });

        rvAdapter.setOnItemChildClickListener((view, holder12, position, item) -> {
            if (!AppState.ensureLoginPermission()) {
                return;
            }
            if (view.getId() == R.id.tv_approvalNum) {
                if (!AppState.ensureLoginPermission()) {
                    return;
                }
                // Type 4 is sent when the item is already liked and 3 when it is not; the same
                // value is then stored as the item's new status.
                int type;
                if (item.isLike()) {
                    type = 4;
                } else {
                    type = 3;
                }
                getPresenter().attitudeAndCollect(new StatementReq(item.getId(), 0,
                        type, item.getPostuserid()));

                // The count is updated locally without waiting for the server: a liked item with
                // count 1 drops to 0, and Math.max keeps it from going below 0; a count of 0 is
                // shown as empty text.
                int attitudeCount = item.getAttitudecount();
                if (item.isLike()) {  //已点赞时取消点赞，计数减一
                    attitudeCount -= 1;
                } else {
                    attitudeCount += 1;
                }
                item.setAttitudecount(Math.max(0, attitudeCount));
                item.setAttitudestatus(type);
                view.setSelected(item.isLike());
                ((TextView) view).setText(item.getAttitudecount() == 0 ? "" : String.valueOf(item.getAttitudecount()));
            }
        });

    }

    @Override
    public void initData() {
        // Pages hold 15 items; req is created once and reused, with only its page changed per
        // call.
        req = new CollectPostReq(page, 15, userId);
        rvAdapter = new PersonalLikePostAdapter(this);
        mRvList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The spacing uses the same column count as the layout manager (2), with 10dp in both
        // directions.
        mRvList.addItemDecoration(new GridSpacingItemDecoration(mActivity, 2, ScreenUtils.dpToPxInt(10.0F),
                ScreenUtils.dpToPxInt(10.0F), 0));
        mRvList.setAdapter(rvAdapter);
        // With no item animator, appended pages and like-count changes appear without animation.
        mRvList.setItemAnimator(null);
        requestData(true);
    }

    /**
     * 请求数据的方式
     *
     * @param isRefresh 是否从第一页重新加载
     */
    private void requestData(boolean isRefresh) {
        // A refresh starts over at page 1, clears the no-more-data flag and turns load-more off
        // until data returns.
        if (isRefresh) {
            page = 1;
            loadMoreEnable = false;
            getSmartRefreshLayout().resetNoMoreData();
            setEnableLoadMore();
        }
        req.setPage(page);
        getPresenter().getData(req);
    }

    // 仅在置顶且有更多数据时允许加载更多
    private void setEnableLoadMore() {
        setEnableLoadMore(isTop && loadMoreEnable);
    }

    @Override
    public void onRefreshListener(RefreshLayout refreshLayout) {
        requestData(true);
    }

    @Override
    public void onLoadMoreListener(RefreshLayout refreshLayout) {
        requestData(false);
    }

    //----------------------------实现基类的数据处理----------------------------------------------//
    @Override
    public void clearData() {
        rvAdapter.clearItems();
        rvAdapter.notifyDataSetChanged();
    }

    @Override
    public int getDataSize() {
        return rvAdapter.getItemCount();
    }

    @Override
    public String registerEvent() {
        return "personal_message_key1";
    }

    @Override
    public void receiveEvent(Object data) {
        // A Boolean payload only updates isTop; any other payload reloads the list.
        if (data instanceof Boolean) {
            isTop = (boolean) data;
            setEnableLoadMore();
        } else {
            onRefreshListener(getSmartRefreshLayout());
        }
    }

    @Override
    public void setData(List<CollectPostBean> beans) {
        // The page advances only when data comes back, so a failed request retries the same page.
        page++;
        loadMoreEnable = true;
        showNoData(false);
        setEnableLoadMore();
        rvAdapter.addItems(beans);
        // The insert range starts at the old size: with 15 items shown and 15 added, the count is
        // 30 and the range starts at 30 - 15 = 15.
        rvAdapter.notifyItemRangeInserted(rvAdapter.getItemCount() - beans.size(), beans.size());
    }


    @Override
    public void setTotal(int total) {
        // The total is forwarded only when the parent is a MineFragment; otherwise it is dropped.
        Fragment parent = getParentFragment();
        if (parent instanceof MineFragment) {
            ((MineFragment) parent).setTitleNum(null, total);
        }
    }

    @Override
    public void showNoData(boolean show) {
        // Views change only when the requested one is hidden, so repeated calls with the same
        // value do nothing.
        if (show) {
            if (mNsvNoData.getVisibility() == View.GONE) {
                mNsvNoData.setVisibility(View.VISIBLE);
                mRvList.setVisibility(View.GONE);
            }
        } else {
            if (mRvList.getVisibility() == View.GONE) {
                mRvList.setVisibility(View.VISIBLE);
                mNsvNoData.setVisibility(View.GONE);
            }
        }
    }

    //---------------生命周期及其他业务操作--------------------------------------------------------//
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments (not created through newInstance), userId stays null and is passed to
        // the request as null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            userId = arguments.getString("userId");
        }
    }

}
