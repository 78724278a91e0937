// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), not served
// on Maven Central: a ViewGroup hosting one content view, an optional header above it and an optional
// footer below it. Pulling down at the top of the content (or autoRefresh()) calls the
// OnRefreshListener; pulling up at its bottom (or autoLoadMore()) calls the OnLoadMoreListener. The
// finish calls end that state and move the content back. No animations, no over-scroll bounce and no
// automatic load-more on reaching the bottom.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The header and footer views are only translated with the content in this stub: they are never
 * told of pull distance or state changes, as the library's layout tells them. A pull is halved
 * with no upper limit, where the library damps it and caps it at a max drag rate.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private View content;
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean footerTranslationContent = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private float headerInsetStart;
    private float footerInsetStart;
    private float headerTriggerRate = 1f;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragging;
    private int spinner;
    private final int touchSlop;
    private final float density;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        density = getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && footer == null) {
                footer = (RefreshFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
    }

    public RefreshLayout setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = newHeader;
        addView(newHeader.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public RefreshLayout setRefreshContent(View view) {
        if (content != null) {
            removeView(content);
        }
        content = view;
        addView(view, 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return this;
    }

    public RefreshFooter getRefreshFooter() {
        return footer;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        refreshing = true;
        moveSpinner(headerHeight());
        if (refreshListener != null) {
            // as the library, a layout not yet in a window refreshes once laid out, not at once
            if (isAttachedToWindow()) refreshListener.onRefresh(this);
            else post(() -> refreshListener.onRefresh(this));
        }
        return true;
    }

    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || refreshing || loading) {
            return false;
        }
        loading = true;
        moveSpinner(-footerHeight());
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /** Ends a running refresh; a finished refresh also clears the "no more data" state. */
    public RefreshLayout finishRefresh(boolean success) {
        // success is ignored, so a failed refresh closes exactly like a successful one, while the
        // library passes it on to the header to show which of the two happened.
        if (refreshing) {
            refreshing = false;
            noMoreData = false;
            moveSpinner(0);
        }
        return this;
    }

    public RefreshLayout finishLoadMore() {
        if (loading) {
            loading = false;
            moveSpinner(0);
        }
        return this;
    }

    /** Ends loading and blocks further load-more until a refresh finishes or resetNoMoreData(). */
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        // The footer itself is not told about the no-more-data state here, unlike the library,
        // which calls the footer's setNoMoreData so it can show that state.
        noMoreData = true;
        return this;
    }

    public RefreshLayout resetNoMoreData() {
        noMoreData = false;
        return this;
    }

    public RefreshLayout closeHeaderOrFooter() {
        refreshing = false;
        loading = false;
        moveSpinner(0);
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableNestedScroll(boolean enabled) {
        // Only the View's flag is set: this stub handles no nested-scroll callbacks, so pulls are
        // read from raw touch events alone, while the library also takes pulls from
        // nested-scrolling children.
        setNestedScrollingEnabled(enabled);
        return this;
    }

    /** Accepted for the real API; this stand-in never bounces. */
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    /** Accepted for the real API; this stand-in never loads more on its own. */
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        return this;
    }

    /** Whether the content moves up with the footer while loading more. */
    public RefreshLayout setEnableFooterTranslationContent(boolean enabled) {
        footerTranslationContent = enabled;
        return this;
    }

    /** Header offset from the top, in dp. */
    public RefreshLayout setHeaderInsetStart(float dp) {
        headerInsetStart = dp;
        requestLayout();
        return this;
    }

    /** Footer offset from the bottom, in dp. */
    public RefreshLayout setFooterInsetStart(float dp) {
        footerInsetStart = dp;
        requestLayout();
        return this;
    }

    /** The pull distance that triggers a refresh, as a multiple of the header height. */
    public RefreshLayout setHeaderTriggerRate(float rate) {
        headerTriggerRate = rate;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = 0;
        } else if (action == MotionEvent.ACTION_MOVE && dragging == 0 && !refreshing && !loading && content != null) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && enableRefresh && !canScroll(content, -1)) {
                dragging = 1;
            } else if (dy < -touchSlop && enableLoadMore && !noMoreData && !canScroll(content, 1)) {
                dragging = -1;
            }
            if (dragging != 0) {
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
            }
        }
        if (dragging == 0) {
            return super.dispatchTouchEvent(ev);
        }
        // A straight halving of the finger distance, for example 300 px of travel moves the
        // spinner 150 px, with no damping curve as in the library.
        float dy = (ev.getY() - downY) / 2;
        if (action == MotionEvent.ACTION_MOVE) {
            moveSpinner((int) (dragging > 0 ? Math.max(0, dy) : Math.min(0, dy)));
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            boolean release = action == MotionEvent.ACTION_UP;
            int trigger = (int) (Math.max(dragging > 0 ? headerHeight() : footerHeight(), 60 * density)
                    * (dragging > 0 ? headerTriggerRate : 1f));
            boolean started = release && Math.abs(spinner) >= trigger
                    && (dragging > 0 ? autoRefresh() : autoLoadMore());
            dragging = 0;
            if (!started) {
                moveSpinner(0);
            }
        }
        return true;
    }

    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private int headerHeight() {
        return header == null ? 0 : header.getView().getMeasuredHeight();
    }

    private int footerHeight() {
        return footer == null ? 0 : footer.getView().getMeasuredHeight();
    }

    /**
     * Sets the offset at once with no animation and without calling back into the header or
     * footer, which the library updates as the spinner moves.
     */
    private void moveSpinner(int offset) {
        spinner = offset;
        if (content != null) {
            content.setTranslationY(offset < 0 && !footerTranslationContent ? 0 : offset);
        }
        if (header != null) {
            header.getView().setTranslationY(offset);
        }
        if (footer != null) {
            footer.getView().setTranslationY(offset);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = 0;
        int height = 0;
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            measureChildWithMargins(child, widthSpec, 0, child == content ? heightSpec : unspecified, 0);
            if (child == content) {
                width = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                height = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == content) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                child.layout(left + lp.leftMargin, top + lp.topMargin, left + lp.leftMargin + w, top + lp.topMargin + h);
            } else if (header != null && child == header.getView()) {
                int bottom = top + (int) (headerInsetStart * density);
                child.layout(left, bottom - h, left + w, bottom);
            } else {
                int footerTop = getMeasuredHeight() - getPaddingBottom() - (int) (footerInsetStart * density);
                child.layout(left, footerTop, left + w, footerTop + h);
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
