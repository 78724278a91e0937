/*
 * A RelativeLayout that records the touch point of each event passing through
 * onInterceptTouchEvent and, on click, hands the last recorded point to a TapListener. An
 * ImageViewProvider creates the inner image view on the first attachImageView call, and the layout
 * adds it at child index 0. The provider then configures that same view on every call.
 */
package com.renraria.community.widgets.imagetag;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 图片标签容器：由 ImageViewProvider 创建并加载其中的图片，点击时回调点击坐标
 */
public class ImageTagRelativeLayout extends RelativeLayout {

    public ImageView imageView;

    public boolean imageVisible = true;

    public TapListener tapListener;

    public float lastX;

    public float lastY;

    public ImageTagRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The click handler reads lastX and lastY, so the reported point is the last one seen by
        // onInterceptTouchEvent, in this layout's own coordinates. With no listener set, a click
        // does nothing.
        setOnClickListener(v -> {
            if (tapListener != null) {
                tapListener.onTap(lastX, lastY);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only records the point; whether to intercept is left to RelativeLayout, so children
        // still receive their touches.
        lastX = ev.getX();
        lastY = ev.getY();
        return super.onInterceptTouchEvent(ev);
    }

    public void attachImageView(Activity activity, ImageViewProvider provider) {
        // The view is created and added only once. Later calls reuse it and run configureImageView
        // again.
        if (imageView == null) {
            imageView = provider.createImageView(activity);
            // Index 0 draws the image first, beneath any views added after it.
            addView(imageView, 0);
        }
        provider.configureImageView(activity, imageView);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageVisible(boolean visible) {
        imageVisible = visible;
    }

    public void setTapListener(TapListener listener) {
        tapListener = listener;
    }

    public interface ImageViewProvider {
        <T extends ImageView> T createImageView(Activity activity);

        void configureImageView(Activity activity, ImageView imageView);
    }

    public interface TapListener {
        void onTap(float x, float y);
    }
}
