package com.renraria.community.mvp.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.core.base.util.NetworkUtils;

/**
 * Covers a list while it loads (status 1) or when it has no data (status 3); status 0 hides it.
 * A tap on the no-data state asks the listener to reload.
 */
public class LoadingLayout extends FrameLayout {
    public int status;
    public OnReLoadListener reLoadListener;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (status == 3 && reLoadListener != null) reLoadListener.onReload();
        });
    }

    public boolean isNetworkReady() {
        return NetworkUtils.isNetworkAvailable(getContext());
    }

    public void setStatus(int status) {
        this.status = status;
        setVisibility(status == 0 ? GONE : VISIBLE);
    }

    public void showLoading() {
        setStatus(1);
    }

    public void hideLoading() {
        if (status == 1) setStatus(0);
    }

    public void setLoadingNoDataResourceId(int layoutResId) {
        removeAllViews();
        inflate(getContext(), layoutResId, this);
    }

    public void setOnReLoadListener(OnReLoadListener reLoadListener) {
        this.reLoadListener = reLoadListener;
    }

    public interface OnReLoadListener {
        void onReload();
    }
}
