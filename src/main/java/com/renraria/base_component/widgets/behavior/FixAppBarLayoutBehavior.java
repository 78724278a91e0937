/*
 * An AppBarLayout behavior that cuts off leftover app bar fling. On every touch down it uses
 * reflection to reach the private flingRunnable and scroller fields three superclasses up, removes
 * the pending runnable from the app bar, clears the field and aborts the scroller. During
 * non-touch nested scrolling it stops the scrolling child once the bar sits fully expanded or
 * fully collapsed. For nested flings it looks for the first scrollable view under the target and
 * marks the fling as consumed unless it points down while that view is at its top.
 */
package com.renraria.base_component.widgets.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ScrollingView;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public FixAppBarLayoutBehavior() {
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attr) {
        super(context, attr);
    }

    /**
     * Searches depth-first through first children, or the ViewPager page shown at the current
     * scroll position, and returns null when nothing scrolls.
     */
    private ScrollingView findScrollingTarget(View view) {
        if (view instanceof ScrollingView) {
            return (ScrollingView) view;
        }

        if (view instanceof ViewPager) {
            view = findCurrentPage((ViewPager) view);
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            if (viewGroup.getChildCount() > 0) {
                return findScrollingTarget(viewGroup.getChildAt(0));
            }
        }
        return null;
    }

    /**
     * The scroll x plus the left padding gives the visible left edge, and the page is the
     * non-decor child that spans it. For example, with scrollX 1080 and padding 0, the child
     * spanning 1080 to 2160 is returned. When nothing matches, the method returns null, and
     * findScrollingTarget then finds nothing.
     */
    private static View findCurrentPage(ViewPager pager) {
        int x = pager.getScrollX() + pager.getPaddingLeft();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            ViewPager.LayoutParams lp = (ViewPager.LayoutParams) child.getLayoutParams();
            if (!lp.isDecor && child.getLeft() <= x && x < child.getRight()) {
                return child;
            }
        }
        return null;
    }

    /**
     * Walks three superclass levels up from the runtime class, so a subclass of this behavior
     * would shift the level searched. A missing field is caught and comes back as null, and the
     * declared exception never leaves this method.
     */
    private Field getFlingRunnableField() throws NoSuchFieldException {
        Field field = null;
        try {
            field = getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("flingRunnable");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return field;
    }

    private Field getScrollerField() throws NoSuchFieldException {
        Field field = null;
        try {
            field = getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("scroller");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return field;
    }

    /**
     * Reads a named field two superclass levels above the object's class; any exception is printed
     * and gives null.
     */
    private Object getSuperSuperField(Object object, String name) {
        Object value = null;
        try {
            Field field = object.getClass().getSuperclass().getSuperclass().getDeclaredField(name);
            field.setAccessible(true);
            value = field.get(object);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return value;
    }

    /**
     * 反射获取私有类属性，终止flingRunnable。
     */
    private void stopAppbarLayoutFling(AppBarLayout abl) {
        try {
            getClass().getSuperclass().getSuperclass().getSuperclass();
            Field field = getFlingRunnableField();
            if (field == null) {
                return;
            }


            Field scrollField = getScrollerField();
            if (scrollField == null) {
                return;
            }


            // Both fields are private to the parent class, so access must be enabled before get
            // and set.
            field.setAccessible(true);
            scrollField.setAccessible(true);

            Runnable flingRunnable = (Runnable) field.get(this);
            OverScroller overScroller = (OverScroller) scrollField.get(this);


            if (flingRunnable != null) {
                //移除HeaderBehavior的flingRunnable任何回调
                abl.removeCallbacks(flingRunnable);
                //置空HeaderBehavior的flingRunnable
                field.set(this, null);
            }

            // Only a scroller that is still running is aborted, which halts the bar's offset where
            // it is.
            if (overScroller != null && !overScroller.isFinished()) {
                overScroller.abortAnimation();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        // Only ACTION_DOWN triggers the stop, so a new touch cancels any remaining bar fling
        // before the parent's normal intercept handling.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            stopAppbarLayoutFling(child);
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        // When no scrolling view is found, the caller's consumed flag passes through unchanged.
        ScrollingView scrollingView = findScrollingTarget(target);
        if (scrollingView != null) {
            // For example, velocityY -3000 with offset 0 leaves consumed false for the parent to
            // handle, while velocityY -3000 with offset 120, or any positive velocity, marks the
            // fling as consumed.
            if (velocityY > 0 || scrollingView.computeVerticalScrollOffset() > 0) {
                consumed = true;
            } else {
                consumed = false;
            }
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // The parent runs first, so the offset checked afterwards already includes this step.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        stopNestedScrollIfNeeded(dy, child, target, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        stopNestedScrollIfNeeded(dyUnconsumed, child, target, type);
    }

    private void stopNestedScrollIfNeeded(int dy, AppBarLayout abl, View target, int type) {
        // Only non-touch scrolls are checked here, so finger drags pass through untouched.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            int currentOffset = getTopAndBottomOffset();
            // An offset of 0 is fully expanded and -totalScrollRange is fully collapsed. For
            // example, with a range of 300, an offset of -300 and dy 20, the child's fling is
            // stopped.
            if ((dy < 0 && currentOffset == 0) || (dy > 0 && currentOffset == -abl.getTotalScrollRange())) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }
}
