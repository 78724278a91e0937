/*
 * Custom View that hosts one drawable animation and draws it inside its padding. setIndicator
 * attaches the drawable and applies the stored color. show and hide pair the visibility change
 * with starting and stopping the animation. onDraw does nothing until an indicator is set.
 */
package com.renraria.base_component.widgets.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.widget.loading.BaseLoadingDrawable;

/**
 * 加载动画 view：绘制并驱动一个 BaseLoadingDrawable
 */
public class AVLoadingIndicatorView extends View {

    public BaseLoadingDrawable indicator;

    public int indicatorColor;

    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicator(BaseLoadingDrawable drawable) {
        indicator = drawable;
        // The callback and verifyDrawable together let the drawable's redraw requests repaint this
        // view on each frame.
        indicator.setCallback(this);
        // A color set earlier through setIndicatorColor carries over to the new indicator; the
        // drawable passed in must not be null.
        indicator.setColor(indicatorColor);
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        if (indicator != null) {
            indicator.setColor(color);
        }
    }

    public void show() {
        setVisibility(VISIBLE);
        if (indicator != null) {
            indicator.start();
        }
    }

    public void hide() {
        if (indicator != null) {
            indicator.stop();
        }
        setVisibility(GONE);
    }

    @Override
    protected boolean verifyDrawable(android.graphics.drawable.Drawable who) {
        // If the indicator were not matched here, View would ignore its invalidations and the
        // animation would stop repainting.
        return who == indicator || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indicator != null) {
            // Bounds are recomputed on every draw so size or padding changes apply; a 100x100 view
            // with 10px padding gives 10,10,90,90.
            indicator.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            indicator.draw(canvas);
        }
    }
}
