// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served on Maven Central:
// a filled rounded box around the selected title's content, padded by the given amounts, that
// slides to the next title as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * Slides a rounded box, padded around each title's content, between titles on onPageScrolled and
 * redraws it with half its height as radius.
 */
public class WrapPagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private List<PositionData> positions;
    private int horizontalPadding;
    private int verticalPadding;

    public WrapPagerIndicator(Context context) {
        super(context);
        horizontalPadding = (int) (10 * context.getResources().getDisplayMetrics().density);
        verticalPadding = (int) (6 * context.getResources().getDisplayMetrics().density);
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    public void setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
    }

    public void setFillColor(int fillColor) {
        paint.setColor(fillColor);
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // An out-of-range position leaves the box where it was, unlike MagicIndicator, which
        // extrapolates imitative position data.
        if (positions == null || position >= positions.size()) {
            return;
        }
        PositionData from = positions.get(position);
        PositionData to = positions.get(Math.min(position + 1, positions.size() - 1));
        box.left = from.mContentLeft - horizontalPadding + (to.mContentLeft - from.mContentLeft) * positionOffset;
        box.right = from.mContentRight + horizontalPadding + (to.mContentRight - from.mContentRight) * positionOffset;
        box.top = from.mContentTop - verticalPadding;
        box.bottom = from.mContentBottom + verticalPadding;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = box.height() / 2;
        canvas.drawRoundRect(box, radius, radius, paint);
    }
}
