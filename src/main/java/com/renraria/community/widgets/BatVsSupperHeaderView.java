/*
 * A refresh header that only inflates layout_irecyclerview_refresh_header_view into itself. Every
 * RefreshLoadCallback method is empty, so refresh, load, error and empty events leave the view
 * unchanged. The shorter constructors pass on to the three-argument one, so the layout is inflated
 * once whichever constructor is used.
 */
package com.renraria.community.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.renraria.community.R;

import app.community.widget2.RefreshLoadCallback;

public class BatVsSupperHeaderView extends FrameLayout implements RefreshLoadCallback {
    public BatVsSupperHeaderView(Context context) {
        this(context, null);
    }

    public BatVsSupperHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatVsSupperHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The inflated views are attached as children of this FrameLayout.
        inflate(context, R.layout.layout_irecyclerview_refresh_header_view, this);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onRefreshFinished(boolean isShowNoDataTips, boolean hasNextPage, int totalItemCount) {

    }

    @Override
    public void onLoadFinished(boolean isShowNoDataTips, int loadCount, int totalItemCount) {

    }
}
