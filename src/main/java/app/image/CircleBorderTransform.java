/*
 * Crops the largest centred square out of a bitmap for Glide, draws it as a circle and strokes a
 * border ring just inside the circle's edge. The constructor fixes the stroke width and paint.
 * circleCrop uses them each time Glide transforms a bitmap. updateDiskCacheKey, equals and
 * hashCode all read the same width and colour, so cached results are keyed by them.
 */
package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class CircleBorderTransform extends BitmapTransformation {

    public float borderWidth;
    public Paint borderPaint;

    public CircleBorderTransform(Context context, float borderWidthDp, int borderColor) {
        // Converts dp to pixels with the system display density and never goes below one pixel:
        // density 3 with 2dp gives 6, and 0dp gives 1.
        this.borderWidth = Math.max(1f, Resources.getSystem().getDisplayMetrics().density * borderWidthDp);
        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }


    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The result size comes from the source and the border width only; outWidth and outHeight
        // are not read.
        return circleCrop(pool, toTransform);
    }

    public final Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        //计算加上边框后图片宽和高
        int diameter = (int) (Math.min(source.getWidth(), source.getHeight()) - (borderWidth / 2));

        // Centres the crop: a 200x300 source with a 6px border gives a diameter of (int)(200 - 3)
        // = 197, so x = 1 and y = 51.
        final int x = (source.getWidth() - diameter) / 2;
        final int y = (source.getHeight() - diameter) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, diameter, diameter);

        Bitmap result = pool.get(diameter, diameter, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = diameter / 2f;
        canvas.drawCircle(r, r, r, paint);

        if (null != borderPaint) {
            // The stroke is centred on its path, so a radius of r minus half the width keeps the
            // ring's outer edge at r: with r 98.5 and width 6 the circle is drawn at 95.5.
            canvas.drawCircle(r, r, r - (borderWidth / 2), borderPaint);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        try {
            messageDigest.update("com.example.base_component.net.image.GlideCircleBorderTransform".getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Eight bytes hold the width's float bits and then the colour int, the same two values
        // equals and hashCode compare, so transforms that differ in either get separate disk cache
        // entries.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(borderWidth).putInt(borderColor()).array());
    }

    private int borderColor() {
        return borderPaint == null ? 0 : borderPaint.getColor();
    }


    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CircleBorderTransform)) return false;
        CircleBorderTransform other = (CircleBorderTransform) o;
        return Float.compare(borderWidth, other.borderWidth) == 0 && borderColor() == other.borderColor();
    }

    @Override
    public int hashCode() {
        return 57507348 + 31 * (31 * Float.floatToIntBits(borderWidth) + borderColor());
    }
}
