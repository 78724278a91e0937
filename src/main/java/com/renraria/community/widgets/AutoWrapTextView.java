/*
 * Draws justified text itself in place of TextView's own drawing, since onDraw never calls
 * super.onDraw. onDraw goes through the lines of the view's Layout and measures each one. Every
 * line except the last, if its text does not end in a newline, goes to drawJustifiedLine, which
 * spreads the leftover width evenly across the character gaps. All other lines are drawn
 * left-aligned at x = 0. The shared baselineY field starts at the text size, grows by one line
 * height per line, and is read by drawJustifiedLine.
 */
package com.renraria.community.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class AutoWrapTextView extends TextView {

    public int viewWidth;
    public int baselineY;

    public AutoWrapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        // The color and drawable state are copied onto the paint because super.onDraw, which would
        // normally apply them, is not called.
        paint.setColor(this.getCurrentTextColor());
        paint.drawableState = this.getDrawableState();
        this.viewWidth = getMeasuredWidth();
        String text = this.getText().toString();

        int textHeight = 0;
        this.baselineY = textHeight;
        // The first baseline is placed at the text size below the top, not at the font ascent.
        this.baselineY = (int) (textHeight + this.getTextSize());
        Layout layout = getLayout();
        // Before the first layout pass there is no Layout, so nothing is drawn.
        if (layout == null) {
            return;
        }

        Paint.FontMetrics fm = paint.getFontMetrics();
        int lineHeight = (int) Math.ceil(fm.descent - fm.ascent);
        // Example: ascent -30 and descent 8 give 38; with multiplier 1.2 and add 0 this becomes
        // 45.6, truncated to 45.
        lineHeight = (int) (layout.getSpacingMultiplier() * lineHeight + layout.getSpacingAdd());

        int lineCount = layout.getLineCount();
        for (int i = 0; i < lineCount; i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            float width = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
            String line = text.substring(lineStart, lineEnd);
            // The last line and lines ending in '\n' stay ragged, so paragraph ends are not
            // stretched.
            if (this.isJustifiable(line) && i < lineCount - 1) {
                this.drawJustifiedLine(canvas, lineStart, line, width);
            } else {
                canvas.drawText(line, 0, this.baselineY, paint);
            }
            this.baselineY += lineHeight;
        }
    }

    //--------------供内部调用------------------//
    public final void drawJustifiedLine(Canvas canvas, int lineStart, String line, float width) {
        // A two-space indent is drawn as-is and then cut from the line, so the gaps are never
        // spread into it.
        boolean indent = this.hasIndent(lineStart, line);
        //不行则如果有缩进行首则加缩进
        float x = 0;
        //判断是否缩进
        if (indent) {
            String blank = "  ";
            canvas.drawText(blank, x, this.baselineY, getPaint());
            float blankWidth = StaticLayout.getDesiredWidth(blank, getPaint());
            x += blankWidth;
            line = line.substring(blank.length());
        }

        // The gap count is the number of remaining characters minus one; two leading full-width
        // spaces are still counted in it.
        int wordCount = line.length() - 1;
        //比较 开头是否有"　　"
        int beginIndex = 0;
        String wordString = "\u3000\u3000";
        if (line.length() > 2 && line.charAt(0) == wordString.charAt(0)
                && line.charAt(1) == wordString.charAt(1)) {
            beginIndex = 2;
            String word = line.substring(0, beginIndex);
            float wordWidth = StaticLayout.getDesiredWidth(word, getPaint());
            canvas.drawText(word, x, this.baselineY, getPaint());
            x += wordWidth;
        }

        // Example: viewWidth 500, measured width 470 and 11 characters give 30 / 10 = 3px added
        // after each character. The width was measured on the whole line, indent included.
        float d = (this.viewWidth - width) / wordCount;
        // Each character is drawn on its own, moving x forward by its width plus d.
        for (int i = beginIndex; i < line.length(); i++) {
            String word = String.valueOf(line.charAt(i));
            float wordWidth = StaticLayout.getDesiredWidth(word, getPaint());
            canvas.drawText(word, x, this.baselineY, getPaint());
            x += wordWidth + d;
        }
    }

    //是否有缩进
    public final boolean hasIndent(int lineStart, String line) {
        // True only when the line is longer than three characters and starts with two ASCII
        // spaces.
        return line.length() > 3 && line.charAt(0) == ' ' && line.charAt(1) == ' ';
    }

    //只有当文本不为空，最后有一个字符且不为换行，这一行才可以被两端对齐
    public final boolean isJustifiable(String line) {
        boolean justifiable = line != null && line.length() != 0;
        return justifiable && line.charAt(line.length() - 1) != '\n';
    }
}
