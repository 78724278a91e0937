/*
 * Builds a pull-to-refresh screen on top of the MVP activity base: the base layout holds a
 * SmartRefreshLayout, and initView wires it up, optionally wraps the content with a header above
 * and a footer below, then hands off to the subclass. Subclasses supply the content layout id and
 * the refresh and load-more callbacks, which the layout invokes through method references. The
 * remaining public methods forward straight to mSmartRefreshLayout, so they may only be called
 * once initView has assigned it; before that the field is null.
 */
package com.renraria.base_component.mvp.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.renraria.base_component.R;
import com.renraria.base_component.mvp.base.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public abstract class BaseRefreshActivity<P extends BasePresenter> extends BaseMvpActivity<P> {

    /**
     * Assigned in initRefresh from the base layout; every forwarding method and onStop use it.
     */
    public SmartRefreshLayout mSmartRefreshLayout;

    public void autoLoadMore() {
        mSmartRefreshLayout.autoLoadMore();
    }

    public void autoRefresh() {
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_refresh;
    }

    /**
     * 结束加载更多
     */
    public void finishLoadMore() {
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * 完成加载并标记没有更多数据
     */
    public void finishLoadMoreWithNoMoreData() {
        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * 完成刷新
     */
    public void finishRefresh() {
        mSmartRefreshLayout.finishRefresh();
    }

    /**
     * 完成刷新和加载
     */
    public void finishRefreshAndLoadMore() {
        // Closes whichever of the refresh header or load-more footer is currently open, so one
        // call covers both states.
        mSmartRefreshLayout.closeHeaderOrFooter();
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return mSmartRefreshLayout;
    }

    @Override
    public void initView() {
        // The header is inserted at the content view's own index, which pushes the content one
        // slot down: children [title, content] become [title, header, content]. If the content
        // view is not a direct child of the parent container, the loop finds no match and the
        // header is not added.
        if (getRefreshHeaderResource() != 0 && getMLlParentContent() != null) {
            View headerView = LayoutInflater.from(this).inflate(getRefreshHeaderResource(), getMLlParentContent(), false);
            if (headerView != null) {
                for (int i = 0; i < getMLlParentContent().getChildCount(); i++) {
                    if (getMLlParentContent().getChildAt(i) == getContentView()) {
                        getMLlParentContent().addView(headerView, i, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        break;
                    }
                }
            }
        }
        // Order matters: initRefresh assigns mSmartRefreshLayout before the footer is added, and
        // initContentView runs last so subclasses can already call setEnableLoadMore and the other
        // forwarding methods there.
        initRefresh();
        addFooterLayout();
        initContentView();
    }

    /**
     * 页面不可见时 尽量结束整个刷新状态
     */
    @Override
    public void onStop() {
        super.onStop();
        // 尽量结束整个刷新状态
        mSmartRefreshLayout.finishRefresh();
    }

    /**
     * 底部偏移触发的是否移动内容View
     */
    public void setEnableFooterTranslationContent(boolean enabled) {
        mSmartRefreshLayout.setEnableFooterTranslationContent(enabled);
    }

    public void setEnableLoadMore(boolean enabled) {
        mSmartRefreshLayout.setEnableLoadMore(enabled);
    }

    public void setEnableNestedScroll(boolean enabled) {
        mSmartRefreshLayout.setEnableNestedScroll(enabled);
    }

    /**
     * 是否启用下拉刷新功能
     */
    public void setEnableRefresh(boolean enabled) {
        mSmartRefreshLayout.setEnableRefresh(enabled);
    }

    public void setFooterInsetStart(float insetStartFooter) {
        mSmartRefreshLayout.setFooterInsetStart(insetStartFooter);
    }

    public void setHeaderInsetStart(float insetStartHeader) {
        mSmartRefreshLayout.setHeaderInsetStart(insetStartHeader);
    }

    public void setHeaderTriggerRate(float rate) {
        mSmartRefreshLayout.setHeaderTriggerRate(rate);
    }

    /**
     * 设置刷新Footer颜色
     */
    public void setRefreshFooterColor(@ColorRes int color){
        // Only footers implemented as a ViewGroup get the color; any other footer is left
        // unchanged. The argument is a color resource id, resolved through getResources.
        RefreshFooter footer = mSmartRefreshLayout.getRefreshFooter();
        if (footer instanceof ViewGroup){
            ((ViewGroup) footer).setBackgroundColor(getResources().getColor(color));
        }
    }

    /**
     * Layout resource for the scrolling content; returning 0 skips setRefreshContent and keeps
     * whatever content the base layout already holds.
     */
    public abstract int getRefreshContentResource();

    /**
     * Default 0 means no footer; a non-zero id is inflated and appended by addFooterLayout.
     */
    public int getRefreshFooterResource() {
        return 0;
    }

    public int getRefreshHeaderResource() {
        return 0;
    }

    public abstract void initContentView();

    public abstract void onLoadMoreListener(@NonNull RefreshLayout refreshLayout);

    /**
     * 刷新相关的方法
     */
    public abstract void onRefreshListener(@NonNull RefreshLayout refreshLayout);

    /**
     * The footer goes at the end of the parent container, and the content view is then set to
     * height 0 with weight 1 so it takes all the space left between header and footer. This
     * expects the content view's layout params to be LinearLayout.LayoutParams, since the cast
     * throws otherwise.
     */
    private void addFooterLayout() {
        if (getRefreshFooterResource() != 0 && getMLlParentContent() != null) {
            View footerView = LayoutInflater.from(this).inflate(getRefreshFooterResource(), getMLlParentContent(), false);
            if (footerView != null) {
                getMLlParentContent().addView(footerView);
                if (getContentView() != null) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getContentView().getLayoutParams();
                    layoutParams.height = 0;
                    layoutParams.weight = 1;
                    getContentView().setLayoutParams(layoutParams);
                }
            }
        }
    }

    private View getRefreshContent() {
        // Inflating with mSmartRefreshLayout as parent but attachToRoot false gives the view
        // matching layout params without adding it; setRefreshContent then places it.
        return getRefreshContentResource() != 0 ? LayoutInflater.from(this).inflate(getRefreshContentResource(), mSmartRefreshLayout, false) : null;
    }

    /**
     * 设置mSmartRefreshLayout相关属性
     */
    private void initRefresh() {
        // Defaults set here: pull-down refresh on, load more off until a subclass enables it, no
        // automatic load at the bottom, no overscroll bounce and no nested scrolling; the
        // forwarding setters can change these afterwards.
        mSmartRefreshLayout = findViewById(R.id.sl_refresh);
        mSmartRefreshLayout.setEnableAutoLoadMore(false);//取消滚动到底部自动加载更多
        mSmartRefreshLayout.setEnableFooterTranslationContent(true);
        setEnableRefresh(true);
        setEnableLoadMore(false);
        View refreshContent = getRefreshContent();
        if (refreshContent != null) {
            mSmartRefreshLayout.setRefreshContent(refreshContent);
        }
        mSmartRefreshLayout.setEnableOverScrollBounce(false);//禁用越界回弹
        mSmartRefreshLayout.setEnableNestedScroll(false);//禁用嵌套滚动
        // Both listeners forward to the abstract methods, so each subclass receives the
        // RefreshLayout and ends the indicators itself through the finish methods above.
        mSmartRefreshLayout.setOnRefreshListener(this::onRefreshListener);
        mSmartRefreshLayout.setOnLoadMoreListener(this::onLoadMoreListener);
    }
}
