package app.image;

import android.content.Context;

import app.util.ScreenUtils;
import f.d.a.m.h_2;
import f.d.a.m.r.d.i_2;
import h.a.a.a.c_2;

/**
 * 图片加载选项配置
 */
public class ImageOptions {
    
    /**
     * Transforms run in the order listed, so corners are cut on the output of i_2. The radius is
     * converted from dp to whole pixels here.
     */
    public static h_2 createCircleOptions(int cornerRadiusDp, int placeholderResId) {
        return new h_2<>(
            new h.a.a.a.b(placeholderResId),
            new i_2(),
            new c_2(ScreenUtils.dpToPxInt(cornerRadiusDp), 0, c_2.b.ALL)
        );
    }
    
    /**
     * Unlike createCropOptions, this adds no i_2 step before rounding.
     */
    public static h_2 createTransformOptions(int cornerRadiusDp, c_2.b cornerType) {
        return new h_2<>(
            new c_2(ScreenUtils.dpToPxInt(cornerRadiusDp), 0, cornerType)
        );
    }
    
    public static h_2 createRoundedOptions(float cornerRadiusDp) {
        return new h_2<>(
            new i_2(),
            new c_2(ScreenUtils.dpToPxInt(cornerRadiusDp), 0, c_2.b.ALL)
        );
    }
    
    public static h_2 createBlurOptions(Context context, float r, int color) {
        return new h_2<>(
            new CircleBorderTransform(context, r, color)
        );
    }
    
    /**
     * Width and radius are passed on in dp. RoundedBorderTransform converts them itself, so do not
     * convert them here.
     */
    public static h_2 createBorderOptions(float borderWidth, int borderColor, float cornerRadius) {
        return new h_2<>(
            new i_2(),
            new RoundedBorderTransform(borderWidth, borderColor, cornerRadius)
        );
    }
    
    public static h_2 createCropOptions(int cornerRadiusDp, c_2.b cornerType) {
        return new h_2<>(
            new i_2(),
            new c_2(ScreenUtils.dpToPxInt(cornerRadiusDp), 0, cornerType)
        );
    }
}
