/*
 * Shows the paged access records of one circle under a collapsing header that holds the total and
 * weekly contribution values. The circle id and both values arrive as routed intent extras.
 * initContentView builds the views, initData fills the header and asks for page 1, and initAction
 * wires the back button and the effects driven by header scrolling. Refresh and load-more both go
 * through requestData. Results come back through the AccessRecordView callbacks, and the two list
 * callbacks advance pageIndex, which refresh resets to 1.
 */
package com.renraria.community.mvp.ui.circle;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.renraria.base_component.mvp.activity.BaseRefreshActivity;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.AccessRecordVO;
import com.renraria.community.mvp.bean.request.AccessRecordReq;
import com.renraria.community.mvp.presenter.circle.AccessRecordListPresenter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.util.ImageUtils;
import app.util.ScreenUtils;
import app.util.StatusBarUtils;
import app.community.adapter.ContributionRecordAdapter;
import app.community.view.circle.AccessRecordView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 功能：问圈访问记录列表
 */
@Route(path = "/community18/path_to_access_record", extras = 1)
public class AccessRecordListActivity extends BaseRefreshActivity<AccessRecordListPresenter> implements AccessRecordView, View.OnClickListener {

    //问圈id
    @Autowired(name = "circle_id")
    public String mCircleId;

    //总贡献值
    @Autowired(name = "contribution_total_value")
    public int mTotalValue;

    //周贡献值
    @Autowired(name = "contribution_week_value")
    public int mWeekValue;

    //总贡献值
    public TextView mTvTotalContribution;

    //周贡献值
    public TextView mTvWeekContribution;

    //标题栏区域背景
    public View mViewTitleBg;

    //AppBar
    public AppBarLayout mAppBarLayout;

    //上部信息区域
    public ConstraintLayout mClTopContent;

    //标题栏内容区域
    public ConstraintLayout mClTitle;

    //标题栏返回按钮
    public ImageView mIvBack;

    //标题栏标题
    public TextView mTvTitle;

    //访问记录列表
    public RecyclerView mRvRecordList;

    //无数据区域
    public ConstraintLayout mClEmptyLayout;

    //分页，下一次请求的页码
    public int pageIndex = 1;

    //Adapter
    public ContributionRecordAdapter mAdapter;

    //上部信息区域高度
    public float topHeight = ScreenUtils.dpToPxInt(150);

    //是否沉浸状态栏
    @Override
    public boolean isSetFitSystemWindow() {
        return false;
    }

    //是否在页面中显示标题栏，而不是用户自定义的
    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_base;
    }

    @Override
    public int getRefreshContentResource() {
        return R.layout.activity_access_record_list;
    }

    //请求数据
    private void requestData() {
        // Asks for 10 records of page pageIndex for this circle; pageIndex is advanced only in
        // setRecordListData and addRecordListData, so it moves only when a result arrives.
        AccessRecordReq req = new AccessRecordReq(mCircleId, pageIndex, 10);
        getPresenter().getAccessRecordList(req);
    }

    @Override
    public void initContentView() {
        mViewTitleBg = findViewById(R.id.view_title_bg);
        mAppBarLayout = findViewById(R.id.app_bar_layout);
        mClTopContent = findViewById(R.id.cl_top_content);
        mTvTotalContribution = findViewById(R.id.tv_total_contribution);
        mTvWeekContribution = findViewById(R.id.tv_week_contribution);
        Toolbar toolbar = findViewById(R.id.toolbar);
        mClTitle = findViewById(R.id.cl_title);
        mIvBack = findViewById(R.id.iv_back);
        mTvTitle = findViewById(R.id.tv_title);
        //找到列表
        mRvRecordList = findViewById(R.id.rv_record_list);
        //无数据区域
        mClEmptyLayout = findViewById(R.id.cl_empty_layout);
        TextView tvEmptyText = findViewById(R.id.tv_empty_text);
        tvEmptyText.setText(getResources().getString(R.string.circle_empty_access_record));
        //设置字体
        Typeface typeface = ImageUtils.loadSemiBoldFont(mActivity);
        // Only the total value gets the semibold font; the week text keeps the font from the
        // layout.
        mTvTotalContribution.setTypeface(typeface);
        //状态栏高度
        int statusBarHeight = StatusBarUtils.getStatusBarHeightFromContext(mActivity);
        //返回按钮大小
        int backBtnSize = ScreenUtils.dpToPxInt(45);
        //参数
        CollapsingToolbarLayout.LayoutParams toolBarParams = new CollapsingToolbarLayout.LayoutParams(backBtnSize, backBtnSize);
        // The toolbar and the title row both sit one status-bar height below the top and are
        // pinned, so they stay in place while the collapsing header scrolls beneath them.
        toolBarParams.topMargin = statusBarHeight;
        toolBarParams.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN);
        // The title row spans the full width at the same 45dp height as the toolbar.
        CollapsingToolbarLayout.LayoutParams clTitleParams = new CollapsingToolbarLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, backBtnSize);
        clTitleParams.topMargin = statusBarHeight;
        clTitleParams.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN);
        //toolbar重新设置参数
        toolbar.setLayoutParams(toolBarParams);
        //标题栏内容区域
        mClTitle.setLayoutParams(clTitleParams);
        //设置状态栏
        setStatusBarMode(false);
        //设置加载更多
        setEnableLoadMore(true);
        //Adapter
        mAdapter = new ContributionRecordAdapter(mActivity);
        //列表设置布局管理器
        mRvRecordList.setLayoutManager(new LinearLayoutManager(mActivity));
        //给列表设置Adapter
        mRvRecordList.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        mTvTotalContribution.setText(String.valueOf(mTotalValue));
        // The week value is formatted into the circle_week_contribute_value string rather than
        // shown as a bare number.
        mTvWeekContribution.setText(getResources().getString(R.string.circle_week_contribute_value, mWeekValue));
        requestData();
    }

    @Override
    public void initAction() {
        mIvBack.setOnClickListener(this);
        mAppBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            //偏移量的绝对值除以总高度，得到从0-1变化的数据
            float positiveVerticalOffset = Math.abs(verticalOffset);
            // offsetPer runs from 0 when the bar is fully expanded to 1 when it is fully
            // collapsed; for example, an offset of -150 with a scroll range of 300 gives 0.5.
            float offsetPer = (float) positiveVerticalOffset / (float) appBarLayout.getTotalScrollRange();
            //上部信息区域滑出的比例
            float topAlpha = Math.min(positiveVerticalOffset / topHeight, 1);
            //超过0.5时切换状态栏模式
            if (topAlpha > 0.5f) {
                // topAlpha is measured against topHeight (150dp), not the scroll range: at 2 px
                // per dp topHeight is 300, so an offset of -160 gives about 0.53 and mode true,
                // while exactly -150 gives 0.5 and keeps mode false.
                setStatusBarMode(true);
            } else {
                setStatusBarMode(false);
            }
            //当滑动到最上面完全显示的时候，背景完全不透明，top区域完全透明
            if (offsetPer > 0.9) {
                // Values above 0.9 snap to 1 and values below 0.1 snap to 0, so both ends settle
                // fully; after this, the offsetPer > 0.9 test below is true only at 1, so the
                // title background is either fully shown or hidden.
                offsetPer = 1;
            } else if (offsetPer < 0.1) {
                offsetPer = 0;
            }
            //偏移比例大于0.9时显示标题栏背景，top区域随偏移变透明
            mViewTitleBg.setAlpha(offsetPer > 0.9 ? 1 : 0);
            // The header info fades out as the bar collapses; at 0.5 its alpha is 0.5.
            mClTopContent.setAlpha(1 - offsetPer);
            //标题区域随偏移渐显，过半后切换为深色返回按钮和标题
            if (offsetPer == 0) {
                // When fully expanded, the title row is fully visible with the white back icon and
                // white title over the header.
                mClTitle.setAlpha(1);
                mIvBack.setImageResource(R.drawable.icon_white_back);
                mTvTitle.setTextColor(getResources().getColor(R.color.white));
            } else {
                // Otherwise the title row's alpha follows offsetPer, so it drops to 0.1 just after
                // leaving the expanded state and rises as the bar collapses.
                mClTitle.setAlpha(offsetPer);
                // The dark icon and text are set only past 0.5, and nothing switches them back
                // until offsetPer returns to 0.
                if (offsetPer > 0.5) {
                    mIvBack.setImageResource(R.drawable.icon_black_back);
                    mTvTitle.setTextColor(getResources().getColor(R.color.color_323232));
                }
            }

        });
    }

    @Override
    public void onRefreshListener(RefreshLayout refreshLayout) {
        // Refresh restarts paging at 1; the result then arrives through setRecordListData, which
        // replaces the list.
        pageIndex = 1;
        requestData();
    }

    @Override
    public void onLoadMoreListener(RefreshLayout refreshLayout) {
        // Load more reuses pageIndex as already advanced by the last result.
        requestData();
    }

    @Override
    public void setRecordListData(List<AccessRecordVO> list) {
        // Replaces all items with this page and moves pageIndex on, for example from 1 to 2 after
        // the first page.
        pageIndex++;
        mAdapter.clearItems();
        mAdapter.addItems(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void addRecordListData(List<AccessRecordVO> list) {
        pageIndex++;
        // The start index is taken before adding; with 10 rows shown and 10 new ones, rows 10
        // through 19 are announced as inserted.
        int insertStartIndex = mAdapter.getItemCount();
        mAdapter.addItems(list);
        mAdapter.notifyItemRangeInserted(insertStartIndex, mAdapter.getItemCount() - insertStartIndex);
    }

    @Override
    public void showEmptyDataView(boolean isShow) {
        // The list and the empty area are never visible together.
        mRvRecordList.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mClEmptyLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Only the back icon has this listener; any other id is ignored.
        if (viewId == R.id.iv_back) {
            finish();
        }
    }
}
