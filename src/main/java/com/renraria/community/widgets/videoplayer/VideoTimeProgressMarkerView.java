/*
 * Custom view that draws a time readout as three pieces of text around its center: a centered
 * separator, the current time ending just left of it, and the total time starting just right of
 * it. Sizes, spacing and colors come from XML attributes when an AttributeSet is given, with dp
 * and color-resource defaults for attributes that are absent. initPaints then sets up the three
 * paints and caches their baseline offsets once. setTimes swaps the strings and requests a redraw,
 * which onDraw renders.
 */
package com.renraria.community.widgets.videoplayer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.renraria.community.R;

import app.util.ImageUtils;
import community.media.DensityUtils;

public class VideoTimeProgressMarkerView extends View {

    /**
     * currentTimePaint is right-aligned, splitTimePaint centered and totalTimePaint left-aligned,
     * so each x passed in onDraw is an edge or the center of its text.
     */
    public Paint currentTimePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint totalTimePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint splitTimePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public float timeTextSize;
    public float splitTextSize;
    public float splitSpace;

    public int currentTimeColor;
    public int totalTimeColor;
    public int splitTimeColor;

    public String currentTime = "";
    public String splitText = "";
    public String totalTime = "";

    public float splitBaseline;
    public float currentTimeBaseline;


    public VideoTimeProgressMarkerView(Context context) {
        super(context);
        initAttributes(context, null);
    }


    public VideoTimeProgressMarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);

    }

    public VideoTimeProgressMarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);

    }

    public void setTimes(String currentTime, String splitText, String totalTime) {
        this.currentTime = currentTime;
        this.splitText = splitText;
        this.totalTime = totalTime;
        // postInvalidate can be called from any thread; the redraw happens later on the UI thread.
        postInvalidate();
    }

    public final void initAttributes(Context context, AttributeSet attr) {
        // With a null AttributeSet this block is skipped and initPaints uses the fields' Java
        // defaults.
        if (attr != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.VideoTimeProgressMarkerView);
            // getDimensionPixelSize gives whole pixels; the defaults are 28 dp for the times, 20
            // dp for the separator and a 10 dp gap on each side of center.
            timeTextSize = typedArray.getDimensionPixelSize(R.styleable.VideoTimeProgressMarkerView_timeTextSize, DensityUtils.dpToPx(28.0F));
            splitTextSize = typedArray.getDimensionPixelSize(R.styleable.VideoTimeProgressMarkerView_splitTextSize, DensityUtils.dpToPx(20.0F));
            splitSpace = typedArray.getDimensionPixelSize(R.styleable.VideoTimeProgressMarkerView_splitSpace, DensityUtils.dpToPx(10.0F));

            currentTimeColor = typedArray.getColor(R.styleable.VideoTimeProgressMarkerView_currentTimeColor, getResources().getColor(R.color.color_ffffff));
            splitTimeColor = typedArray.getColor(R.styleable.VideoTimeProgressMarkerView_spiltTimeColor, getResources().getColor(R.color.color_c8c8c8));
            totalTimeColor = typedArray.getColor(R.styleable.VideoTimeProgressMarkerView_totalTimeColor, getResources().getColor(R.color.color_c8c8c8));

            // After recycle the TypedArray must not be read again.
            typedArray.recycle();
        }

        initPaints();


    }

    public final void initPaints() {

        setBackgroundColor(Color.TRANSPARENT);

        configurePaint(currentTimePaint, Paint.Align.RIGHT, currentTimeColor, timeTextSize);

        configurePaint(splitTimePaint, Paint.Align.CENTER, splitTimeColor, splitTextSize);

        configurePaint(totalTimePaint, Paint.Align.LEFT, totalTimeColor, timeTextSize);



        // Baselines are computed once from the current text sizes, so changing a size afterwards
        // needs initPaints again to keep the text centered.
        currentTimeBaseline = getBaselineOffset(currentTimePaint);
        splitBaseline = getBaselineOffset(splitTimePaint);
    }


    public final void configurePaint(Paint paint,
                                Paint.Align align,
                                int color,
                                float textSize) {

        // Fake bold is drawn on top of the semi-bold typeface set below.
        paint.setFakeBoldText(true);
        paint.setTextAlign(align);
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setTypeface(ImageUtils.loadSemiBoldFont(getContext()));
    }

    // Offset from the vertical center to the baseline that centers the text
    public final float getBaselineOffset(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float height = fontMetrics.descent - fontMetrics.ascent;
        // E.g. ascent -30 and descent 8 give height 38 and offset 11; drawing at centerY + 11
        // spans centerY - 19 to centerY + 19, centered on centerY.
        return height / 2f - fontMetrics.descent;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Shifting right by one halves the size, dropping the remainder for odd values.
        int centerX = getWidth() >> 1;
        int centerY = getHeight() >> 1;
        canvas.drawText(splitText, centerX, centerY + splitBaseline, splitTimePaint);
        canvas.drawText(currentTime, centerX - splitSpace, centerY + currentTimeBaseline, currentTimePaint);
        // totalTime reuses currentTimeBaseline because both time paints get timeTextSize, and the
        // equal splitSpace offsets keep the two times symmetric about the center.
        canvas.drawText(totalTime, centerX + splitSpace, centerY + currentTimeBaseline, totalTimePaint);
    }


}
