/*
 * A LinearLayoutManager that pages one item at a time by attaching a PagerSnapHelper to its
 * RecyclerView. It turns child attach, child detach and idle-scroll events into ViewActionListener
 * callbacks. scrollVerticallyBy stores the last vertical delta in drift, and the detach callback
 * reads drift to report direction. The attach-state listener is registered in onAttachedToWindow
 * and removed in onDetachedFromWindow, so attach and detach callbacks fire only while the manager
 * is attached.
 */
package com.renraria.community.widgets.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.callback2.ViewActionListener;

/**
 * 整页滑动的 LayoutManager：onViewClicked = 首页就绪，onItemUnchecked = 选中页 (view, 是否最后一页, position)，
 * onItemChecked = 离开页 (view, 是否向后滑, position)
 */
public class ScrollPagerLayoutManager extends LinearLayoutManager {

    /**
     * Settles scrolls on a single page and is also asked which page is showing once scrolling
     * stops.
     */
    public PagerSnapHelper snapHelper = new PagerSnapHelper();

    public ViewActionListener listener;

    /**
     * Last dy passed to scrollVerticallyBy: positive when scrolling toward later items, negative
     * toward earlier ones. Horizontal scrolling does not update it.
     */
    public int drift;

    /**
     * Kept so that the same instance can be removed on detach.
     */
    private RecyclerView.OnChildAttachStateChangeListener childAttachListener;

    public ScrollPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnScrollPagerListener(ViewActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(childAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View child) {
                // Fires only when the attached child is the sole child, as when the first page
                // appears in an empty list.
                if (listener != null && getChildCount() == 1) {
                    listener.onViewClicked(child);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View child) {
                if (listener != null) {
                    // drift >= 0 counts as a forward scroll, so a zero drift (no scroll yet) is
                    // also reported as forward.
                    listener.onItemChecked(child, drift >= 0, getPosition(child));
                }
            }
        });
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        if (childAttachListener != null) {
            view.removeOnChildAttachStateChangeListener(childAttachListener);
            childAttachListener = null;
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE && listener != null) {
            // After scrolling stops, the snap view is the page now shown. Example: with 5 items,
            // settling on position 4 passes true as the last-page flag.
            View view = snapHelper.findSnapView(this);
            if (view != null) {
                int position = getPosition(view);
                listener.onItemUnchecked(view, position == getItemCount() - 1, position);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stored before delegating, so views recycled during this same scroll are already reported
        // with the new direction.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }
}
