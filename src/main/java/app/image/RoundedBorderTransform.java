/*
 * Glide bitmap transformation that paints the source into a rounded rectangle and strokes a border
 * along the same outline. Sizes are turned into pixels once in the constructor using the system
 * display density, and the prepared border paint is reused for every bitmap. transform delegates
 * to transformBitmap, which draws onto a pooled bitmap of the source's size.
 */
package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.io.UnsupportedEncodingException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 圆角边框转换
 */
public class RoundedBorderTransform extends BitmapTransformation {
    
    public float radius;
    public float borderWidth;
    public Paint borderPaint;
    
    /**
     * 创建圆角边框转换实例
     * @param borderWidthDp 边框宽度 (dp)
     * @param borderColor 边框颜色
     * @param radiusDp 圆角半径 (dp)
     */
    public RoundedBorderTransform(float borderWidthDp, int borderColor, float radiusDp) {
        // 初始化基本属性
        final float displayDensity = Resources.getSystem().getDisplayMetrics().density;
        // For example, 6 dp at density 3.0 gives an 18 px radius.
        radius = radiusDp * displayDensity;     // 设置圆角半径
        // With density 2.0, a 0.3 dp border gives 0.6 px and is raised to 1 px.
        borderWidth = Math.max(1.0F, borderWidthDp * displayDensity);  // 至少1像素
        
        // 创建边框绘制画笔
        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        // A stroke is centred on its path, so half of this width falls outside the outline;
        // transformBitmap insets its rectangles by that half.
        borderPaint.setStrokeWidth(borderWidth);
    }

    /**
     * 转换原始Bitmap为圆角样式
     * @param pool 图片池
     * @param original 原始图片
     * @return 转换后的图像
     */
    @Override
    public Bitmap transform(BitmapPool pool, Bitmap original, int outWidth, int outHeight) {
        // The result has the source bitmap's dimensions, whatever size the target asked for.
        return transformBitmap(pool, original);
    }

    @Override
    public boolean equals(Object o) {
        // equals, hashCode and the digest key all include radius, width and colour, so only
        // instances with the same values count as the same transform.
        if (!(o instanceof RoundedBorderTransform)) {
            return false;
        }
        RoundedBorderTransform other = (RoundedBorderTransform) o;
        return Float.compare(other.radius, radius) == 0
                && Float.compare(other.borderWidth, borderWidth) == 0
                && other.borderColor() == borderColor();
    }

    /**
     * Returns 0 when there is no paint, so equality, hash and cache key can still be computed.
     */
    private int borderColor() {
        return borderPaint != null ? borderPaint.getColor() : 0;
    }

    /**
     * 转换图片为圆角样式
     */
    public final Bitmap transformBitmap(BitmapPool mBitmapPool, Bitmap original) {
        if(original == null){
            return null;
        }

        // 获取尺寸参数
        int width = original.getWidth();
        int height = original.getHeight();

        // 创建结果画布
        Bitmap resultBitmap = mBitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        // Pixels outside the rounded rectangle are never drawn, so the bitmap must carry alpha for
        // the corners to stay see-through.
        resultBitmap.setHasAlpha(true);

        // 准备绘制画布
        Canvas canvas = new Canvas(resultBitmap);

        // 创建画笔并设置着色器
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // CLAMP maps the source one-to-one from the canvas origin, so the shape shows the source
        // at its own position rather than scaled into the inset rectangle.
        paint.setShader(new BitmapShader(original, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        
        // 绘制圆角矩形
        RectF roundRect = new RectF(borderWidth / 2, borderWidth / 2, width - borderWidth / 2, height - borderWidth / 2);
        canvas.drawRoundRect(roundRect, radius, radius, paint);

        // 绘制边框
        if (borderPaint != null) {
            RectF borderRect = new RectF(borderWidth / 2, borderWidth / 2, width - borderWidth / 2, height - borderWidth / 2);
            // Drawn after the image so the stroke covers the image edge.
            canvas.drawRoundRect(borderRect, radius, radius, borderPaint);
        }

        return resultBitmap;
    }


    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        try {
            messageDigest.update(("com.nico.base_component.net.image.GlideRoundRectBorderTransform").getBytes("UTF-8"));
            // Twelve bytes: two 4-byte floats and then the 4-byte colour, the same fields equals
            // compares, so different settings get different disk cache entries.
            messageDigest.update(ByteBuffer.allocate(12).putFloat(radius).putFloat(borderWidth).putInt(borderColor()).array());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int hashCode() {
        int result = 1668973258;
        result = 31 * result + Float.floatToIntBits(radius);
        result = 31 * result + Float.floatToIntBits(borderWidth);
        return 31 * result + borderColor();
    }
}
