/*
 * Process-wide facade for showing images: callers get the single instance through getInstance, and
 * every method passes its arguments on to the loader field, a GlideImageLoader built in the
 * private constructor. Overloads are told apart only by argument types and count. Many public
 * names forward to the same loader call, so changing one loader method changes every alias that
 * uses it.
 */
package app.image;

import android.widget.ImageView;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 图片加载工具类
 */
public class ImageLoader3 {
    
    /**
     * Public and not final, so code holding the instance can swap the loader; every method reads
     * this field at call time.
     */
    public ImageLoader2 loader;
    
    private ImageLoader3() {
        loader = new GlideImageLoader();
    }
    
    /**
     * Holder idiom: INSTANCE is created when this nested class is first initialized, which the JVM
     * does once under its class-init lock, so the first getInstance call builds the loader without
     * explicit synchronization.
     */
    public static class InstanceHolder {
        public static final ImageLoader3 INSTANCE = new ImageLoader3();
        
        public static ImageLoader3 get() {
            return INSTANCE;
        }
    }
    
    public static ImageLoader3 getInstance() {
        return InstanceHolder.get();
    }
    
    public void showImage(Object context, String url, ImageView img) {
        loader.display(context, url, img);
    }
    
    public void showImageOnly(Object context, String url, ImageView img) {
        loader.displayCircle(context, url, img);
    }
    
    public void showImageOnly(Object context, String url, ImageView img, int placeholderResId) {
        loader.displayCircle(context, url, img);
    }
    
    public void showRoundedCornerImage(Object context, String url, ImageView img) {
        // The corner radius is fixed at 6 here; displayRoundedImage passes a caller-chosen value
        // to the same loader call.
        loader.displayRoundedCorners(context, url, img, 6);
    }
    
    public void showRoundedCornerImage(Object context, String url, ImageView img, int placeholderResId) {
        loader.displayRoundedCorners(context, url, img, 6);
    }
    
    public void showResImage(Object context, int id, ImageView img) {
        loader.displayResId(context, id, img);
    }
    
    public void pauseLoad(Object context) {
        loader.pauseRequests(context);
    }
    
    public void resumeLoad(Object context) {
        loader.resumeRequests(context);
    }
    
    public void downloadImage(Object context, String url, ImageView img) {
        loader.display(context, url, img);
    }
    
    /**
     * The showImage overloads are chosen by argument types: two ints round and blur, an int with a RoundedCornersTransformation.CornerType
     * rounds corners, and float width, int colour and float corner add a border.
     */
    public void showImage(Object context, String url, ImageView img, int cornerRadiusDp, int blurRadius) {
        loader.displayResized(context, url, img, cornerRadiusDp, blurRadius);
    }
    
    public void showImage(Object context, String url, ImageView img, int corner, RoundedCornersTransformation.CornerType cornerType) {
        loader.displayCircleTransformed(context, url, img, corner, cornerType);
    }
    
    /**
     * Loads a resource id rather than a URL. The String overload below has the same other
     * parameters, so a call with a null literal as the second argument does not compile without a
     * cast.
     */
    public void showImageWithDefault(Object context, Integer defaultImg, ImageView img, int size) {
        loader.displayResIdRounded(context, defaultImg, img, size);
    }
    
    public void showTransformedImage(Object context, String url, ImageView img, int corner, RoundedCornersTransformation.CornerType cornerType) {
        loader.displayWithTransform(context, url, img, corner, cornerType);
    }
    
    /**
     * An int width also fits this float parameter by widening, so showRoundImage(ctx, url, img, 2,
     * color) lands here, while a four-argument call with one number goes to the float size
     * overload.
     */
    public void showRoundImage(Object context, String url, ImageView img, float width, int color) {
        loader.displayCircleWithBorder(context, url, img, width, color);
    }
    
    public void showImage(Object context, String url, ImageView img, float width, int color, float corner) {
        loader.displayRoundedWithBorder(context, url, img, width, color, corner);
    }
    
    public void showResImage(Object context, int id, ImageView img, int borderWidth, int borderColor) {
        loader.displayResIdResized(context, id, img, borderWidth, borderColor);
    }
    
    public void showImageListener(Object context, String url, ImageView img, boolean noTransition, ImageLoadListener listener) {
        loader.displayWithListener(context, url, img, noTransition, listener);
    }
    
    public void showImage(Object context, String url, ImageView img, int placeholderResId) {
        loader.displayWithPlaceholder(context, url, img, placeholderResId);
    }
    
    public void showRoundImage(Object context, String url, ImageView img, float size) {
        loader.displayWithBorder(context, url, img, size);
    }

    /**
     * Same loader call as the three-argument showImage; displayRoundedImage and loadRoundImage
     * likewise share one call with a caller-chosen radius.
     */
    public void displayImage(Object context, String url, ImageView img) {
        loader.display(context, url, img);
    }

    public void displayRoundedImage(Object context, String url, ImageView img, int radius) {
        loader.displayRoundedCorners(context, url, img, radius);
    }

    public void loadRoundImage(Object context, String url, ImageView img, int radius) {
        loader.displayRoundedCorners(context, url, img, radius);
    }

    public void showRoundedCornersImage(Object context, String url, ImageView img, float radius) {
        // The cast truncates toward zero before the call, so a radius of 6.9 becomes 6 and values
        // between 0 and 1 become 0.
        loader.displayRoundedCorners(context, url, img, (int) radius);
    }

    /**
     * This method, showImagePlaceholder, the String showImageWithDefault and showImage with a
     * placeholder id all reach displayWithPlaceholder.
     */
    public void displayImageWithSize(Object context, String url, ImageView img, int placeholderResId) {
        loader.displayWithPlaceholder(context, url, img, placeholderResId);
    }

    public void showImagePlaceholder(Object context, String url, ImageView img, int placeholderResId) {
        loader.displayWithPlaceholder(context, url, img, placeholderResId);
    }

    public void showImageWithDefault(Object context, String url, ImageView img, int placeholderResId) {
        loader.displayWithPlaceholder(context, url, img, placeholderResId);
    }

    /**
     * showImageResized, showResImageResized, showImageTransformed and showBorderedImage repeat the
     * matching showImage, showResImage, showTransformedImage and showImage overloads argument for
     * argument.
     */
    public void showImageResized(Object context, String url, ImageView img, int cornerRadiusDp, int blurRadius) {
        loader.displayResized(context, url, img, cornerRadiusDp, blurRadius);
    }

    public void showResImageResized(Object context, int id, ImageView img, int borderWidth, int borderColor) {
        loader.displayResIdResized(context, id, img, borderWidth, borderColor);
    }

    public void showImageTransformed(Object context, String url, ImageView img, int corner, RoundedCornersTransformation.CornerType cornerType) {
        loader.displayWithTransform(context, url, img, corner, cornerType);
    }

    public void showBorderedImage(Object context, String url, ImageView img, float width, int color, float corner) {
        loader.displayRoundedWithBorder(context, url, img, width, color, corner);
    }

    public void cancelLoad(Object context) {
        loader.pauseRequests(context);
    }
}
