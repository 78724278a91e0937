/*
 * A Banner that picks a BannerImageLoader set-up (rounded corners, padding) from XML attributes
 * and sets a 3000 ms delay. It records in the view's tag whether autoplay is running, so that
 * setBannerStatus only starts or stops autoplay when that state changes, and setImages replaces a
 * null list with an empty one.
 */
package com.renraria.base_component.widgets.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.renraria.base_component.R;
import com.youth.banner.Banner;

import app.widget.banner.BannerImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CustomBanner extends Banner {
    public CustomBanner(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public CustomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CustomBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    @Override
    public Banner setImages(List<?> list) {
        // Null is swapped for an empty list, so the parent never receives null.
        return super.setImages(list != null ? list :  new ArrayList<>());
    }

    /**
     * The single-argument constructor passes null attributes, which leaves every value at its
     * default and so selects the plain loader.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomBanner);
        //判断是否设置都边距
        boolean isSetPadding = array.getBoolean(R.styleable.CustomBanner_is_set_padding, false);
        //图片圆角弧度
        int radius = array.getInt(R.styleable.CustomBanner_circle_radius, 0);
        //图片左右边距
        int left_right_padding = array.getInt(R.styleable.CustomBanner_img_left_right_padding, 0);
        //图片上下边距
        int top_bottom_padding = array.getInt(R.styleable.CustomBanner_img_top_bottom_padding, 0);

        array.recycle();

        // Radius above zero chooses rounding, and isSetPadding chooses padding, giving four loader
        // variants; for example radius 8 without padding builds (true, false, 8). The padding
        // values are read as plain ints, not dimensions.
        if (radius > 0) {
            if (isSetPadding) {
                this.setImageLoader(new BannerImageLoader(true, true, radius, left_right_padding, top_bottom_padding));
            } else {
                this.setImageLoader(new BannerImageLoader(true, false, radius));
            }
        } else {
            if (isSetPadding) {
                this.setImageLoader(new BannerImageLoader(false, true, left_right_padding, top_bottom_padding));
            } else {
                this.setImageLoader(new BannerImageLoader());
            }
        }
        // The tag holds the autoplay flag, starting as Boolean false; setBannerStatus casts it to
        // boolean, so the tag must not be used for any other value.
        this.setDelayTime(3000);
        this.setTag(false);
    }

    /**
     * Acts only on a change of state: calling it with true twice starts autoplay once.
     */
    public void setBannerStatus(boolean status) {
        if (status) {
            if (!(boolean) this.getTag()) {
                this.setTag(true);
                startAutoPlay();
            }
        } else {
            if ((boolean) this.getTag()) {
                this.setTag(false);
                stopAutoPlay();
            }
        }

    }
}
