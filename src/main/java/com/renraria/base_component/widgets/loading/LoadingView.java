/*
 * A full-area overlay holding a centered three-dots loading indicator, shown or hidden through
 * show and hide. Each constructor builds the indicator in initView, which also registers the view
 * as a lifecycle observer when its context is a LifecycleOwner. On that owner's ON_DESTROY the
 * view hides itself and unregisters, so no manual cleanup is needed in that case.
 */
package com.renraria.base_component.widgets.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.renraria.base_component.R;

import app.util.ScreenUtils;
import app.widget.loading.dots.ThreeDotsDrawable;

public class LoadingView extends FrameLayout implements LifecycleObserver {
    public AVLoadingIndicatorView loadingIndicator;

    public LoadingView(@NonNull Context context) {
        super(context);
        initView();
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Clears earlier children so that running initView again leaves only one indicator.
        removeAllViews();
        loadingIndicator = new AVLoadingIndicatorView(getContext());
        // A fixed 50dp square, centered in the frame regardless of the frame's size.
        int size = ScreenUtils.dpToPxInt(50);
        LayoutParams layoutParams = new LayoutParams(size, size);
        layoutParams.gravity = Gravity.CENTER;
        loadingIndicator.setLayoutParams(layoutParams);
        loadingIndicator.setIndicator(new ThreeDotsDrawable());
        loadingIndicator.setIndicatorColor(getContext().getResources().getColor(R.color.main_color));
        addView(loadingIndicator);
        // Only a LifecycleOwner context gets automatic cleanup; with any other context, onDestroy
        // is never triggered by a lifecycle.
        if (getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) getContext()).getLifecycle().addObserver(this);
        }
    }

    public void show() {
        loadingIndicator.show();
        setVisibility(VISIBLE);
    }

    public void hide() {
        // When the view is already GONE this does nothing, so repeated calls do not hide the
        // indicator again.
        if (getVisibility() != GONE) {
            loadingIndicator.hide();
            setVisibility(GONE);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        hide();
        if (getContext() != null && getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) getContext()).getLifecycle().removeObserver(this);
        }
    }
}
