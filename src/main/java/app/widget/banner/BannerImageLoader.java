/*
 * Loads banner images for the youth banner library, optionally padding the view and rounding the
 * corners. The constructor flags pick the path displayImage takes: padded applies the dp padding,
 * rounded goes through displayRoundedImage with radius, and otherwise showImage is used. The
 * fields are public and can be changed after construction, and each displayImage call reads their
 * current values.
 */
package app.widget.banner;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import app.image.ImageLoader3;
import app.util.ScreenUtils;

/**
 * Banner图的加载器
 *
 */
public class BannerImageLoader extends ImageLoader {

    public boolean rounded;
    public int radius;
    public int paddingHorizontal;
    public int paddingVertical;
    public boolean padded;

    /**
     * The padding fields stay 0 here, so padded with this constructor resets the view's padding to
     * zero.
     */
    public BannerImageLoader(boolean rounded, boolean padded, int radius) {
        this.rounded = rounded;
        this.radius = radius;
        this.padded = padded;
    }

    /**
     * radius stays 0 here, so a rounded load passes a radius of 0.
     */
    public BannerImageLoader(boolean rounded, boolean padded, int paddingHorizontal, int paddingVertical) {
        this.rounded = rounded;
        this.paddingHorizontal = paddingHorizontal;
        this.paddingVertical = paddingVertical;
        this.padded = padded;
    }

    public BannerImageLoader(boolean rounded, boolean padded, int radius, int paddingHorizontal, int paddingVertical) {
        this.rounded = rounded;
        this.radius = radius;
        this.paddingHorizontal = paddingHorizontal;
        this.paddingVertical = paddingVertical;
        this.padded = padded;
    }

    /**
     * Leaves every flag false, so images go through plain showImage and the padding is left
     * untouched.
     */
    public BannerImageLoader() {

    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The horizontal value goes to left and right and the vertical value to top and bottom,
        // each converted from dp to px.
        if (padded && imageView != null) {
            imageView.setPadding(ScreenUtils.dpToPxInt(paddingHorizontal),
                    ScreenUtils.dpToPxInt(paddingVertical),
                    ScreenUtils.dpToPxInt(paddingHorizontal),
                    ScreenUtils.dpToPxInt(paddingVertical));
        }
        if (rounded) {
            // path is cast to String, so any other path type throws ClassCastException.
            ImageLoader3.getInstance().displayRoundedImage(context, (String) path, imageView, radius);
        } else {
            ImageLoader3.getInstance().showImage(context, (String) path, imageView);
        }

    }
}
