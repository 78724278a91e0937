/*
 * Puts the fragment's content inside a CustomRefreshLayout, with pull-to-refresh on and load-more
 * off by default. initView first inserts an optional header layout above the content view.
 * initRefresh then finds sl_refresh, applies the defaults, sets the subclass's refresh content and
 * routes the refresh and load-more callbacks, and an optional footer is appended below. Subclasses
 * supply the content layout, the two listener methods and initContentView, and drive refresh and
 * load-more through the public wrappers, which all dereference mSmartRefreshLayout and so work
 * only after initView has run.
 */
package com.renraria.base_component.mvp.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renraria.base_component.R;
import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.widgets.refresh.CustomRefreshLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Description:实现下拉刷新，上拉加载更多的功能，P层
 */

public abstract class BaseRefreshFragment<P extends BasePresenter> extends BaseMvpFragment<P> {
    /**
     * Typed as CustomRefreshLayout here but handed out as its SmartRefreshLayout base by
     * getSmartRefreshLayout.
     */
    public CustomRefreshLayout mSmartRefreshLayout;
    public View headerView;
    public View footerView;
    public View refreshContent;

    private View getRefreshContent() {
        // A resource id of 0 means no refresh content; null is returned and initRefresh leaves the
        // layout's own content in place.
        if (getRefreshContentResource() == 0) {
            return null;
        }
        // Passing mSmartRefreshLayout with attachToRoot false gives the view that parent's layout
        // params without adding it; setRefreshContent adds it later, so mSmartRefreshLayout must
        // already be assigned.
        return LayoutInflater.from(mActivity).inflate(getRefreshContentResource(), mSmartRefreshLayout, false);
    }

    /**
     * Order matters: the header goes in first, then the refresh layout and footer are set up, and
     * initContentView runs last so subclasses see all of them ready. The null checks on
     * headerView and footerView keep this instance from adding either view twice.
     */
    @Override
    public void initView(View view) {
        //如果设置了头部布局，且父布局无头部布局，那么添加头部布局
        if (getRefreshHeaderResource() != 0 && getMLlParentContent() != null && headerView == null) {
            headerView = LayoutInflater.from(mActivity).inflate(getRefreshHeaderResource(), getMLlParentContent(), false);
            if (headerView != null) {
                //头部布局添加在内容区域上方
                for (int i = 0; i < getMLlParentContent().getChildCount(); i++) {
                    // Inserting at index i puts the header just before the content view; with
                    // children [A, content] the content is at 1, the header goes to 1 and the
                    // content moves to 2. If no child matches, nothing is added.
                    if (getMLlParentContent().getChildAt(i) == getContentView()) {
                        getMLlParentContent().addView(headerView, i, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        break;
                    }
                }
            }
        }
        initRefresh(view);
        //如果设置了脚布局, 且父布局无脚布局, 那么添加脚布局
        addFooterLayout();
        initContentView(view);
    }

    /**
     * 添加脚布局
     */
    private void addFooterLayout() {
        if (getRefreshFooterResource() != 0 && getMLlParentContent() != null && footerView == null) {
            footerView = LayoutInflater.from(mActivity).inflate(getRefreshFooterResource(), getMLlParentContent(), false);
            if (footerView != null) {
                // addView without an index appends, so the footer lands after every existing
                // child.
                getMLlParentContent().addView(footerView);
                //将头尾布局之间的内容设置成弹性
                if (getContentView() != null) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getContentView().getLayoutParams();
                    // Height 0 with weight 1 makes the content view take all space left between
                    // header and footer; the cast requires its params to be LinearLayout params.
                    params.height = 0;
                    params.weight = 1;
                    getContentView().setLayoutParams(params);
                }
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_base_refresh;
    }

    @Override
    public abstract void initAction();

    @Override
    public abstract void initData();

    private void initRefresh(View view) {
        mSmartRefreshLayout = (CustomRefreshLayout) view.findViewById(R.id.sl_refresh);
        // With auto load-more off, load-more starts only from a pull-up or autoLoadMore(), and the
        // content moves with the footer while it shows.
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setEnableFooterTranslationContent(true);
        // These wrappers work here only because mSmartRefreshLayout was assigned just above.
        setEnableRefresh(true);
        setEnableLoadMore(false);
        // The null check inflates the refresh content at most once per fragment instance.
        if (refreshContent == null) {
            refreshContent = getRefreshContent();
            if (refreshContent != null) {
                mSmartRefreshLayout.setRefreshContent(refreshContent);
            }
        }
        mSmartRefreshLayout.setEnableOverScrollBounce(false);
        setEnableNestedScroll(false);
        // Each listener forwards to its own abstract method.
        mSmartRefreshLayout.setOnRefreshListener(this::onRefreshListener);

        mSmartRefreshLayout.setOnLoadMoreListener(this::onLoadMoreListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes any refresh still running when the fragment stops.
        mSmartRefreshLayout.finishRefresh();
    }

    public void setEnableRefresh(boolean enableRefresh) {
        mSmartRefreshLayout.setEnableRefresh(enableRefresh);
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        mSmartRefreshLayout.setEnableLoadMore(enableLoadMore);
    }

    public void setEnableNestedScroll(boolean enableNestedScroll) {
        mSmartRefreshLayout.setEnableNestedScroll(enableNestedScroll);
    }

    public void setHeaderTriggerRate(float rate) {
        mSmartRefreshLayout.setHeaderTriggerRate(rate);
    }

    /**
     * 设置 Header 初次显示偏移量
     *
     * @param offset 偏移量
     */
    public void setHeaderInsetStart(float offset) {
        mSmartRefreshLayout.setHeaderInsetStart(offset);
    }

    public void setFooterInsetStart(float offset) {
        mSmartRefreshLayout.setFooterInsetStart(offset);
    }

    public void setRefreshFooterColor(int color) {
        // The color argument is a color resource id resolved through getResources; a footer that
        // is not a ViewGroup is left unchanged.
        RefreshFooter footer = mSmartRefreshLayout.getRefreshFooter();
        if (footer instanceof ViewGroup) {
            ((ViewGroup) footer).setBackgroundColor(getResources().getColor(color));
        }
    }


    /**
     * 设置可用刷新的内容
     */
    public abstract int getRefreshContentResource();

    /**
     * 设置内容区域上方的头部布局
     *
     * @return 如果没有头部布局返回0
     */
    public int getRefreshHeaderResource() {
        //默认不添加头部布局
        return 0;
    }

    /**
     * 设置内容区域下方的脚布局
     *
     * @return 如果没有脚布局返回0
     */
    public int getRefreshFooterResource() {
        //默认不添加脚布局
        return 0;
    }

    /**
     * 加载内容布局
     */
    public abstract void initContentView(View view);

    public void finishRefresh() {
        mSmartRefreshLayout.finishRefresh();
    }

    public void finishLoadMore() {
        mSmartRefreshLayout.finishLoadMore();
    }

    public void autoRefresh() {
        mSmartRefreshLayout.autoRefresh();
    }

    public void autoLoadMore() {
        mSmartRefreshLayout.autoLoadMore();
    }

    /**
     * 结束刷新和加载
     */
    public void finishRefreshAndLoadMore() {
        // closeHeaderOrFooter closes whichever of header or footer is open, ending either a
        // refresh or a load-more.
        mSmartRefreshLayout.closeHeaderOrFooter();
    }

    public void finishLoadMoreWithNoMoreData() {
        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * 下拉刷新
     */
    public abstract void onRefreshListener(RefreshLayout refreshLayout);

    /**
     * 上拉加载更多
     */
    public abstract void onLoadMoreListener(RefreshLayout refreshLayout);

    /**
     * @return 刷新布局，需要修改刷新组件的样式可通过它设置
     */
    public SmartRefreshLayout getSmartRefreshLayout() {
        return mSmartRefreshLayout;
    }

}
