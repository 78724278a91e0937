/*
 * A single-line, centered pager tab title for MagicIndicator that switches text color and typeface
 * between selected and deselected states. The indicator calls onSelected and onDeselected as the
 * selection changes and ignores scroll progress, so switching is abrupt rather than blended. The
 * getContent* methods report the text's bounds within the view, so the indicator can size itself
 * to the text rather than the padded view. Colors and typefaces are plain fields read at each
 * state change, so they must be set before the first selection callback to take effect.
 */
package com.renraria.base_component.widgets.indicator;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class CustomSimplePagerTitleView extends AppCompatTextView implements IMeasurablePagerTitleView {
    public int selectedColor;
    public int normalColor;
    /**
     * Shared default-style typefaces, exposed through getters so callers can pass one of them to
     * setSelectedTypeface or setNormalTypeface.
     */
    public Typeface typefaceNormal = Typeface.defaultFromStyle(Typeface.NORMAL);
    public Typeface typefaceBold = Typeface.defaultFromStyle(Typeface.BOLD);
    public Typeface selectedTypeface;
    public Typeface normalTypeface;

    public CustomSimplePagerTitleView(Context context) {
        super(context, null);
        init(context);
    }

    public final void init(Context context) {
        // Both states start with the normal typeface, so selection changes only the color until
        // setSelectedTypeface supplies, for example, typefaceBold.
        selectedTypeface = normalTypeface = typefaceNormal;
        setGravity(Gravity.CENTER);
        // Horizontal padding only, so the view is 10dp wider than its text on each side; the
        // getContent* methods exclude this padding.
        int padding = UIUtil.dip2px(context, 10.0);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    // Selected state
    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        setTypeface(selectedTypeface);
    }

    // Deselected state
    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        setTypeface(normalTypeface);
    }

    @Override
    public void onLeave(int index, int totalCount, float percent, boolean leftToRight) {
        // no-op
    }

    @Override
    public void onEnter(int index, int totalCount, float percent, boolean leftToRight) {
        // no-op
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float textHeight = metrics.bottom - metrics.top;
        // Half the font height (bottom minus top) below the view's vertical center; with height
        // 100 and textHeight 30 this gives 50 + 15 = 65. getHeight()/2 is integer division.
        return (int) (getHeight() / 2 + textHeight / 2);
    }

    @Override
    public int getContentLeft() {
        Rect bound = new Rect();
        String longestLine = "";
        // For multi-line text, the line with the most characters is measured, not the widest in
        // pixels; the strict > keeps the first of equally long lines.
        if (getText().toString().contains("\n")) {
            String[] lines = getText().toString().split("\\n");
            for (String s : lines) {
                if (s.length() > longestLine.length()) {
                    longestLine = s;
                }
            }
        } else {
            longestLine = getText().toString();
        }
        // Empty text yields a zero-width bound, so the left and right contents both collapse to
        // the horizontal center.
        getPaint().getTextBounds(longestLine, 0, longestLine.length(), bound);
        int contentWidth = bound.width();
        // Text is centered, so with left 200, width 120 and contentWidth 60 this returns 200 + 60
        // - 30 = 230.
        return getLeft() + getWidth() / 2 - contentWidth / 2;
    }

    @Override
    public int getContentRight() {
        Rect bound = new Rect();
        String longestLine = "";
        if (getText().toString().contains("\n")) {
            String[] lines = getText().toString().split("\\n");
            for (String s : lines) {
                if (s.length() > longestLine.length()) {
                    longestLine = s;
                }
            }
        } else {
            longestLine = getText().toString();
        }
        getPaint().getTextBounds(longestLine, 0, longestLine.length(), bound);
        int contentWidth = bound.width();
        // Mirrors getContentLeft; the same numbers give 200 + 60 + 30 = 290.
        return getLeft() + getWidth() / 2 + contentWidth / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float textHeight = metrics.bottom - metrics.top;
        // Mirrors getContentBottom; with height 100 and textHeight 30 this returns 50 - 15 = 35.
        return (int) (getHeight() / 2 - textHeight / 2);
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public Typeface getNormalTypeface() {
        return normalTypeface;
    }

    public void setNormalTypeface(Typeface normalTypeface) {
        this.normalTypeface = normalTypeface;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public Typeface getSelectedTypeface() {
        return selectedTypeface;
    }

    public void setSelectedTypeface(Typeface selectedTypeface) {
        this.selectedTypeface = selectedTypeface;
    }

    public Typeface getTypefaceNormal() {
        return typefaceNormal;
    }

    public Typeface getTypefaceBold() {
        return typefaceBold;
    }
}
