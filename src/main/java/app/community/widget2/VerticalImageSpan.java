/*
 * Image span that places its drawable either at the text baseline or centred on the text. getSize
 * also reports font metrics derived from the drawable's height, so that the line leaves room for
 * the image.
 */
package app.community.widget2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * VerticalImageSpan在竖直方向上，既可以和文字底部对齐，也可以让图片居中
 */
public class VerticalImageSpan extends ImageSpan {

    /**
     * Added to the centred position only; a positive value moves the image down.
     */
    public int verticalOffset = 0;
    public static int ALIGN_CENTER = 2;
    public VerticalImageSpan(Context context, int drawableRes, int verticalAlignment) {
        super(context, drawableRes,verticalAlignment);
    }

    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int transY = bottom - d.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= fm.descent;
        } else if (mVerticalAlignment == ALIGN_CENTER) {
            // Centres the drawable on the middle of ascent and descent. Example: with baseline y
            // 100, ascent -40, descent 10 and a drawable 30 high, the text midpoint is 85, so the
            // image is drawn from 70 to 100.
            transY = (y + fm.descent + y + fm.ascent) / 2 - d.getBounds().bottom / 2 + verticalOffset;
        }

        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }

    //按图片高度设置字体度量
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt paintFm = paint.getFontMetricsInt();
            int textHeight = paintFm.bottom - paintFm.top;
            int drHeight = rect.bottom - rect.top;

            // Example: a drawable 30 high with text 60 high gives top 0 and bottom 30, so ascent
            // and top become -30 and descent and bottom become 0. The returned width is the
            // drawable's right bound.
            int top = drHeight / 2 - textHeight / 4;
            int bottom = drHeight / 2 + textHeight / 4;

            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        return rect.right;
    }
}
