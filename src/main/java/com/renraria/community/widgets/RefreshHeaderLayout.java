/*
 * A FrameLayout subclass that adds nothing beyond its type and the two standard view constructors.
 */
package com.renraria.community.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * IRecyclerView 的下拉刷新头容器（列表第 0 行），高度随下拉变化
 */
public class RefreshHeaderLayout extends FrameLayout {

    public RefreshHeaderLayout(Context context) {
        super(context);
    }

    public RefreshHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
