/*
 * Extends the banner library's BannerViewPager without adding behaviour, passing both constructors
 * straight to the parent.
 */
package com.renraria.base_component.widgets.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.view.BannerViewPager;

public class CustomViewPager extends BannerViewPager {
    public CustomViewPager(Context context) {
        super(context);
    }


    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
