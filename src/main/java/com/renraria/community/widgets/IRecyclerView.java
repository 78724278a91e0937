/*
 * Extends RecyclerView with pull-to-refresh, done by resizing a header row that starts at zero
 * height, and with load-more that fires when scrolling goes idle. The constructor builds the four
 * container views once. setIAdapter hands them, together with the caller's adapter, to
 * HeaderFooterAdapter, so it must be used instead of setAdapter. onTouchEvent grows the header
 * during a drag, and on release it calls setRefreshing(true), which invokes the refresh listener.
 * The caller ends the refresh with setRefreshing(false), and loadMore stays suppressed until then.
 */
package com.renraria.community.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.community.widget2.HeaderFooterAdapter;
import app.community.widget2.OnLoadMoreListener;
import app.community.widget2.OnRefreshListener;

/**
 * 带下拉刷新、头布局和加载更多的列表。setIAdapter 把内容包在 HeaderFooterAdapter 中：
 * 第 0 行刷新头，第 1 行头布局容器，然后是内容、脚布局容器和加载更多。
 * 设了刷新监听时，在顶部下拉超过刷新头高度后松手即刷新；停止滚动时最后一行可见即加载更多。
 */
public class IRecyclerView extends RecyclerView {

    public boolean refreshEnabled = true;
    public boolean loadMoreEnabled = true;
    /**
     * True from setRefreshing(true) until setRefreshing(false); while it is true, load-more and
     * drag handling are blocked.
     */
    public boolean refreshing;

    public OnRefreshListener onRefreshListener;
    public OnLoadMoreListener onLoadMoreListener;

    public RefreshHeaderLayout refreshHeaderContainer;
    public View refreshHeaderView;
    public int refreshHeaderHeight;
    public LinearLayout headerViewContainer;
    public LinearLayout footerViewContainer;
    public FrameLayout loadMoreFooterContainer;
    public View loadMoreFooterView;

    /**
     * -1 means no reference point for the current drag yet.
     */
    public float lastY = -1;
    /**
     * 1 leaves fling speed unchanged.
     */
    public double velocityScale = 1;

    public IRecyclerView(Context context) {
        this(context, null);
    }

    public IRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 60dp converted to pixels and truncated, so at density 2.75 this is 165px. It serves both
        // as the spinner size and as the pull distance needed to refresh.
        refreshHeaderHeight = (int) (60 * getResources().getDisplayMetrics().density);
        refreshHeaderContainer = new RefreshHeaderLayout(context);
        // Height 0 keeps the refresh row collapsed until a drag or setRefreshing grows it.
        refreshHeaderContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        refreshHeaderView = new ProgressBar(context);
        refreshHeaderContainer.addView(refreshHeaderView, new FrameLayout.LayoutParams(refreshHeaderHeight, refreshHeaderHeight, android.view.Gravity.CENTER));
        headerViewContainer = new LinearLayout(context);
        headerViewContainer.setOrientation(LinearLayout.VERTICAL);
        headerViewContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footerViewContainer = new LinearLayout(context);
        footerViewContainer.setOrientation(LinearLayout.VERTICAL);
        footerViewContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        loadMoreFooterContainer = new FrameLayout(context);
        loadMoreFooterContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        loadMoreFooterView = new LoadMoreFooterView(context);
        loadMoreFooterContainer.addView(loadMoreFooterView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Checked only when scrolling settles, not on every scroll frame.
                if (newState == SCROLL_STATE_IDLE && isLastItemVisible()) {
                    loadMore();
                }
            }
        });
    }

    public void setIAdapter(Adapter adapter) {
        // The caller's adapter goes inside the wrapper, so the positions this view sees are
        // shifted by the rows placed before the content.
        setAdapter(new HeaderFooterAdapter(adapter, refreshHeaderContainer, headerViewContainer, footerViewContainer, loadMoreFooterContainer));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
        // Hiding the container collapses the footer row, and loadMore checks the flag, so no
        // callbacks fire while load-more is disabled.
        loadMoreFooterContainer.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setLoadMoreEnabled2(boolean enabled) {
        setLoadMoreEnabled(enabled);
    }

    /**
     * 惯性滑动速度的倍数
     */
    public void setVelocityScale(double velocityScale) {
        this.velocityScale = velocityScale;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Both axes are multiplied and truncated toward zero; with a scale of 0.5, a fling of 7001
        // px/s becomes 3500.
        return super.fling((int) (velocityX * velocityScale), (int) (velocityY * velocityScale));
    }

    public View getLoadMoreFooterView() {
        return loadMoreFooterView;
    }

    public LinearLayout getHeaderContainer() {
        return headerViewContainer;
    }

    public void clearHeaderViews() {
        headerViewContainer.removeAllViews();
        if (getAdapter() != null) {
            // Position 1 is the header container row, and notifying it makes the list remeasure
            // that row after its children change.
            getAdapter().notifyItemChanged(1);
        }
    }

    public void addHeaderView(View headerView) {
        headerViewContainer.addView(headerView);
        if (getAdapter() != null) {
            getAdapter().notifyItemChanged(1);
        }
    }

    /**
     * true 时显示刷新头并回调 onRefresh；false 时收起刷新头
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            // A repeat request during a refresh is ignored, so onRefresh runs at most once until
            // setRefreshing(false).
            if (!refreshEnabled || this.refreshing) {
                return;
            }
            this.refreshing = true;
            // The header is expanded before the callback, so the listener already sees the
            // refreshing state.
            setRefreshHeaderHeight(refreshHeaderHeight);
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        } else {
            this.refreshing = false;
            // Always collapses, even if no refresh was running, which also clears a header that
            // was only partly pulled.
            setRefreshHeaderHeight(0);
        }
    }

    public final void loadMore() {
        // All three conditions must hold; with a missing listener this does nothing.
        if (loadMoreEnabled && !refreshing && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
    }

    public final boolean isLastItemVisible() {
        // An empty list, or one with no layout manager, counts as not at the end, so nothing loads
        // before the first layout.
        if (getChildCount() == 0 || getLayoutManager() == null) {
            return false;
        }
        View lastChild = getChildAt(getChildCount() - 1);
        // Compares adapter positions, not pixels: with 10 rows in the wrapped adapter, the last
        // attached child must be at position 9, even if only part of it is on screen.
        return getChildLayoutPosition(lastChild) == getLayoutManager().getItemCount() - 1;
    }

    public final void setRefreshHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = refreshHeaderContainer.getLayoutParams();
        // Negative heights from pushing up are clamped to 0, and setting the params again requests
        // a new layout.
        lp.height = Math.max(0, height);
        refreshHeaderContainer.setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // While refresh is disabled, a refresh is running, or no listener is set, touches go
        // straight to normal scrolling.
        if (!refreshEnabled || refreshing || onRefreshListener == null) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // lastY is -1 when this view saw no ACTION_DOWN, so the first move sets the
                // baseline and gives a dy of 0.
                if (lastY < 0) {
                    lastY = e.getY();
                }
                float dy = e.getY() - lastY;
                lastY = e.getY();
                int height = refreshHeaderContainer.getLayoutParams().height;
                // 在顶部（第 0 行刷新头在位）下拉（或已拉出刷新头时回推）由刷新头消费，下拉距离减半
                if (refreshHeaderContainer.getParent() == this && refreshHeaderContainer.getTop() >= 0 && (dy > 0 || height > 0)) {
                    // Example: with the header at 0, moves of 80px and then 70px give heights of
                    // 40 and then 75; a dy of 3 adds only 1 after truncation.
                    setRefreshHeaderHeight(height + (int) (dy / 2));
                    // Consuming the move here stops RecyclerView from also scrolling the content
                    // by the same drag.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                // With a 165px threshold, a release at 170 starts a refresh and sets the header to
                // 165, while a release at 120 collapses it to 0.
                if (refreshHeaderContainer.getLayoutParams().height >= refreshHeaderHeight) {
                    setRefreshing(true);
                } else {
                    setRefreshHeaderHeight(0);
                }
                break;
        }
        // DOWN, UP and moves that were not consumed still reach RecyclerView, so normal scrolling
        // and flings keep working.
        return super.onTouchEvent(e);
    }
}
