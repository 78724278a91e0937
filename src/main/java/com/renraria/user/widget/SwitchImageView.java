package com.renraria.user.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The on/off switch of the notice screen: a tap flips its selected state before its click
 * listener reads it.
 */
public class SwitchImageView extends AppCompatImageView {

    public SwitchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        setSelected(!isSelected());
        return super.performClick();
    }
}
