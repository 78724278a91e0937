// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served on Maven Central:
// a line under the selected title that slides to the next one as the pager scrolls. MODE_MATCH_EDGE
// spans the title, MODE_WRAP_CONTENT its content, MODE_EXACTLY is lineWidth wide, centred.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * Slides a line between the titles' stored positions on each onPageScrolled and redraws it;
 * nothing moves before onPositionDataProvide.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private List<PositionData> positions;
    private List<Integer> colors;
    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions == null || position >= positions.size()) {
            return;
        }
        PositionData from = positions.get(position);
        PositionData to = positions.get(Math.min(position + 1, positions.size() - 1));
        // Edges move linearly with positionOffset, unlike MagicIndicator, which applies settable
        // start and end interpolators.
        line.left = left(from) + (left(to) - left(from)) * positionOffset;
        line.right = right(from) + (right(to) - right(from)) * positionOffset;
        line.bottom = getHeight();
        line.top = getHeight() - lineHeight;
        if (colors != null && !colors.isEmpty()) {
            // Colour switches per position, unlike MagicIndicator, which blends current and next
            // colours by positionOffset.
            paint.setColor(colors.get(position % colors.size()));
        }
        invalidate();
    }

    private float left(PositionData d) {
        return mode == MODE_EXACTLY ? d.horizontalCenter() - lineWidth / 2
                : mode == MODE_WRAP_CONTENT ? d.mContentLeft : d.mLeft;
    }

    private float right(PositionData d) {
        return mode == MODE_EXACTLY ? d.horizontalCenter() + lineWidth / 2
                : mode == MODE_WRAP_CONTENT ? d.mContentRight : d.mRight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
