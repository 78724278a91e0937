/*
 * Static factories that bundle Glide transformations into a MultiTransformation, which applies
 * them in the listed order. Most take the corner radius in dp and convert it with
 * ScreenUtils.dpToPxInt before building RoundedCornersTransformation with a zero margin. The two
 * border factories pass their values unconverted to their transforms.
 */
package app.image;

import android.content.Context;

import app.util.ScreenUtils;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 图片加载选项配置
 */
public class ImageOptions {
    
    /**
     * Transforms run in the order listed, so corners are cut on the output of CenterCrop. The radius is
     * converted from dp to whole pixels here.
     */
    public static MultiTransformation createBlurredRoundedOptions(int cornerRadiusDp, int blurRadius) {
        // Blur comes first, so it works on the full source before CenterCrop trims it to the
        // target's aspect ratio.
        return new MultiTransformation<>(
            new BlurTransformation(blurRadius),
            new CenterCrop(),
            new RoundedCornersTransformation(ScreenUtils.dpToPxInt(cornerRadiusDp), 0, RoundedCornersTransformation.CornerType.ALL)
        );
    }
    
    /**
     * Unlike createCropOptions, this adds no CenterCrop step before rounding.
     */
    public static MultiTransformation createTransformOptions(int cornerRadiusDp, RoundedCornersTransformation.CornerType cornerType) {
        return new MultiTransformation<>(
            new RoundedCornersTransformation(ScreenUtils.dpToPxInt(cornerRadiusDp), 0, cornerType)
        );
    }
    
    public static MultiTransformation createRoundedOptions(float cornerRadiusDp) {
        return new MultiTransformation<>(
            new CenterCrop(),
            new RoundedCornersTransformation(ScreenUtils.dpToPxInt(cornerRadiusDp), 0, RoundedCornersTransformation.CornerType.ALL)
        );
    }
    
    /**
     * The context is handed straight to the CircleBorderTransform constructor.
     */
    public static MultiTransformation createCircleBorderOptions(Context context, float borderWidth, int borderColor) {
        return new MultiTransformation<>(
            new CircleBorderTransform(context, borderWidth, borderColor)
        );
    }
    
    public static MultiTransformation createBorderOptions(float borderWidth, int borderColor, float cornerRadius) {
        // RoundedBorderTransform treats borderWidth and cornerRadius as dp and scales them by
        // display density itself, so callers pass dp here too; CenterCrop runs first so the border
        // frames the cropped image.
        return new MultiTransformation<>(
            new CenterCrop(),
            new RoundedBorderTransform(borderWidth, borderColor, cornerRadius)
        );
    }
    
    public static MultiTransformation createCropOptions(int cornerRadiusDp, RoundedCornersTransformation.CornerType cornerType) {
        return new MultiTransformation<>(
            new CenterCrop(),
            new RoundedCornersTransformation(ScreenUtils.dpToPxInt(cornerRadiusDp), 0, cornerType)
        );
    }
}
