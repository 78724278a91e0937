/*
 * Bare View with only the inflation constructor, so it is created from layouts and draws nothing
 * itself.
 */
package com.renraria.base_component.widgets.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆角模糊遮罩：盖在图纸封面上，未解锁时显示（外观由布局背景给出）
 */
public class RoundCornerBlurView extends View {

    public RoundCornerBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
