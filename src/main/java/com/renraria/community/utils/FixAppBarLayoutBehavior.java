/*
 * AppBarLayout behavior that stops the app bar's fling when a new touch starts and keeps flings
 * from fighting the scrolling content. On ACTION_DOWN it uses reflection to read the
 * "flingRunnable" and "scroller" fields declared three superclass steps above the runtime class,
 * then removes the pending runnable and aborts the scroller. onNestedFling looks for the scrolling
 * view inside the target, going through a ViewPager's current page, and treats the fling as
 * consumed when moving up or when the list is not at its top. Non-touch nested scrolling is
 * stopped once the bar is fully expanded during a downward scroll or fully collapsed during an
 * upward one.
 */
package com.renraria.community.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.core.view.ScrollingView;
import androidx.core.view.ViewCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

	public FixAppBarLayoutBehavior() {
		super();
	}

	public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(CoordinatorLayout parent,
			AppBarLayout child, MotionEvent ev) {

		// Only ACTION_DOWN stops the fling; every event still goes to super.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			stopAppbarLayoutFling(child);
		}
		return super.onInterceptTouchEvent(parent, child, ev);
	}

	public final void stopAppbarLayoutFling(AppBarLayout child) {
		try {
			Class<?> headBehaviorClazz = getClass().getSuperclass()
					.getSuperclass().getSuperclass();
			// Both getters catch NoSuchFieldException themselves and return null, so a missing
			// field just ends this method.
			Field flingRunnableField = getFlingRunnableField();
			if (flingRunnableField == null) {
				return;
			}

			Field scrollerField = getScrollerField();
			if (scrollerField == null) {
				return;
			}

			flingRunnableField.setAccessible(true);
			scrollerField.setAccessible(true);

			Runnable flingRunnable = (Runnable) flingRunnableField.get(this);
			OverScroller overScroller = (OverScroller) scrollerField
					.get(this);
			// The runnable is removed from the child view's queue and the field is cleared, so the
			// behavior no longer holds it.
			if (flingRunnable != null) {
				child.removeCallbacks(flingRunnable);
				flingRunnableField.set(this, null);

			}

			if (overScroller != null && !overScroller.isFinished()) {
				overScroller.abortAnimation();
			}
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	public final Field getScrollerField() throws NoSuchFieldException {
		// The lookup starts from getClass(), so subclassing this behavior changes which class is
		// searched.
		Class<?> headBehaviorClazz = getClass().getSuperclass().getSuperclass()
				.getSuperclass();
		Field scrollerField = null;
		try {
			scrollerField = headBehaviorClazz.getDeclaredField("scroller");
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		return scrollerField;
	}

	public final Field getFlingRunnableField() throws NoSuchFieldException {
		Class<?> headBehaviorClazz = getClass().getSuperclass().getSuperclass()
				.getSuperclass();
		Field flingRunnableField = null;
		try {
			flingRunnableField = headBehaviorClazz
					.getDeclaredField("flingRunnable");
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		return flingRunnableField;
	}

	@Override
	public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout,
			@NonNull AppBarLayout child, @NonNull View target, float velocityX,
			float velocityY, boolean consumed) {
		// 找到包含滚动子view的view
		ScrollingView scrollingView = findScrollingTarget(target);
		if (scrollingView != null) {
			// Example: a downward fling (velocityY -500) with a scroll offset of 0 gives false, so
			// the bar may expand; with an offset of 120 it gives true and the bar stays put.
			boolean treatAsConsumed = (velocityY > 0 || scrollingView
					.computeVerticalScrollOffset() > 0);
			return super.onNestedFling(coordinatorLayout, child, target,
					velocityX, velocityY, treatAsConsumed);
		}
		return super.onNestedFling(coordinatorLayout, child, target, velocityX,
				velocityY, consumed);
	}

	public final ScrollingView findScrollingTarget(View target) {
		// The search follows only the first child of each ViewGroup, replaces a ViewPager with its
		// current page, and returns null if no ScrollingView is found.
		if (target instanceof ScrollingView) {
			return (ScrollingView) target;
		}
		if (target instanceof ViewPager) {
			ViewPager vp = (ViewPager) target;
			target = findCurrentPage(vp);
		}
		if (target instanceof ViewGroup
				&& ((ViewGroup) target).getChildCount() > 0) {
			return findScrollingTarget(((ViewGroup) target).getChildAt(0));
		}
		return null;
	}

	private static View findCurrentPage(ViewPager vp) {
		// Example: pages 1080 wide, scrolled to the second page, scrollX 1080 and padding 0 give x
		// 1080, which matches the child spanning 1080 to 2160; decor views are skipped.
		int x = vp.getScrollX() + vp.getPaddingLeft();
		for (int i = 0; i < vp.getChildCount(); i++) {
			View child = vp.getChildAt(i);
			ViewPager.LayoutParams lp = (ViewPager.LayoutParams) child.getLayoutParams();
			if (!lp.isDecor && child.getLeft() <= x && x < child.getRight()) {
				return child;
			}
		}
		return null;
	}

	@Override
	public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout,
			@NonNull AppBarLayout child, @NonNull View target, int dx, int dy,
			@NonNull int[] consumed, int type) {
		super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy,
				consumed, type);
		// Pre-scroll passes the full dy, while onNestedScroll passes only the unconsumed part.
		stopNestedScrollIfNeeded(dy, child, target, type);
	}

	@Override
	public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
			@NonNull AppBarLayout child, @NonNull View target,
			int dxConsumed, int dyConsumed, int dxUnconsumed,
			int dyUnconsumed, int type) {
		super.onNestedScroll(coordinatorLayout, child, target, dxConsumed,
				dyConsumed, dxUnconsumed, dyUnconsumed, type);
		stopNestedScrollIfNeeded(dyUnconsumed, child, target, type);
	}

	/**
	 * 停止嵌套滑动
	 */
	public final void stopNestedScrollIfNeeded(int dy, AppBarLayout abl, View target, int type) {
		// dy > 0 正在上滑；dy < 0 正在下滑
		if (type == ViewCompat.TYPE_NON_TOUCH) {
			// An offset of 0 means fully expanded, and minus the total scroll range means fully
			// collapsed: with a range of 300, collapsed is -300.
			final int curOffset = getTopAndBottomOffset();
			if (dy < 0 && curOffset == 0) {
				ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
			} else if (dy > 0 && curOffset == -abl.getTotalScrollRange()) {
				ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
			}
		}
	}
}
