/*
 * Declares one method for each image display variant. Every body is `throw null`, which raises
 * NullPointerException, so callers must hold a subclass that overrides the methods they use.
 * GlideImageLoader overrides all eighteen.
 */
package app.image;

import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

public class ImageLoader2 {
    public void display(Object context, String url, ImageView imageView) {
        throw null;
    }

    public void displayNoTransition(Object context, String url, ImageView imageView) {
        throw null;
    }

    public void displayNoCrossFade(Object context, String url, ImageView imageView, int error) {
        throw null;
    }

    /**
     * GlideImageLoader reads this float as the border width.
     */
    public void displayWithBorder(Object context, String url, ImageView imageView, float error) {
        throw null;
    }

    public void displayCircleWithBorder(Object context, String url, ImageView imageView, float error, @ColorInt int error2) {
        throw null;
    }

    /**
     * In GlideImageLoader the three values are the radius, a colour resource id and the border
     * width, in that order.
     */
    public void displayRoundedWithBorder(Object context, String url, ImageView imageView, float error, int error2, float error3) {
        throw null;
    }

    public void displayWithPlaceholder(Object context, String url, ImageView imageView, @DrawableRes int error) {
        throw null;
    }

    public void displayRoundedCorners(Object context, String url, ImageView imageView, int error) {
        throw null;
    }

    public void displayCircle(Object context, String url, ImageView imageView) {
        throw null;
    }

    /**
     * The two ints are the corner radius in dp and the blur radius.
     */
    public void displayResized(Object context, String url, ImageView imageView, int cornerRadiusDp, int blurRadius) {
        throw null;
    }

    public void displayCircleTransformed(Object context, String url, ImageView imageView, int error, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType error2) {
        throw null;
    }

    public void displayResId(Object context, @DrawableRes int error, ImageView imageView) {
        throw null;
    }

    public void displayResIdResized(Object context, @DrawableRes int resId, ImageView imageView, int borderWidth, int borderColor) {
        throw null;
    }

    /**
     * The resource id is a boxed Integer here, unlike the int in displayResId.
     */
    public void displayResIdRounded(Object context, @DrawableRes Integer error, ImageView imageView, int error2) {
        throw null;
    }

    /**
     * In GlideImageLoader both this and resumeRequests act on the request manager chosen for the
     * given context, so a pause holds until resumeRequests gets the same context.
     */
    public void pauseRequests(Object context) {
        throw null;
    }

    public void resumeRequests(Object context) {
        throw null;
    }

    /**
     * With noTransition true, GlideImageLoader adds dontAnimate() to the options, and listener
     * receives the failure and ready callbacks.
     */
    public void displayWithListener(Object context, String url, ImageView imageView, boolean noTransition, ImageLoadListener listener) {
        throw null;
    }

    public void displayWithTransform(Object context, String url, ImageView imageView, int error, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType error2) {
        throw null;
    }
}
