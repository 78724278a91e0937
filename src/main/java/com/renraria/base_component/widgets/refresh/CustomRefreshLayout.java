/*
 * Adds no behavior to SmartRefreshLayout and only forwards the code and XML constructors. Every
 * setting therefore comes from the parent library or from layout attributes.
 */
package com.renraria.base_component.widgets.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 页面通用的下拉刷新、上拉加载布局
 */
public class CustomRefreshLayout extends SmartRefreshLayout {

    public CustomRefreshLayout(Context context) {
        super(context);
    }

    public CustomRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
