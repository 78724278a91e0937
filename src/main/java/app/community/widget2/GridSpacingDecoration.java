/*
 * Item decoration for a grid RecyclerView. It gives each cell offsets so that every column gap
 * equals spacing, optionally with outer edges, and can paint dividers into those gaps. Offsets
 * come from the position within the row, and dividers are drawn per attached child in onDraw. Both
 * steps shift positions down by 2 when the parent is an IRecyclerView, so the first two adapter
 * positions are treated as outside the grid.
 */
package app.community.widget2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renraria.community.widgets.IRecyclerView;

/**
 * 标线
 * Grid 等宽、等高item的情形，如果均等位移，
 * 会出现分割线不是均等间隔的可能。
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * A value of 0 switches off dividers in that direction; onDraw draws nothing when both are 0.
     */
    public int horizontalColor, verticalColor;
    public int spanCount;
    /**
     * spacing is the gap between columns and the divider thickness; rowSpacing is the gap between
     * rows and the height of the horizontal dividers.
     */
    public int spacing, rowSpacing;
    /**
     * When true, the outer left and right edges and the top and bottom of the grid also get a gap.
     */
    public boolean includeEdge;
    public Paint dividerPaint;

    public GridSpacingDecoration(int spanCount, int spacing, int rowSpacing, boolean includeEdge) {
        this(spanCount, spacing, rowSpacing, includeEdge, 0, 0);
    }

    /**
     * verticalColor sets the vertical divider color and horizontalColor the horizontal one; 0 turns
     * off dividers in that direction.
     */
    public GridSpacingDecoration(int spanCount, int spacing, int rowSpacing, boolean includeEdge, int verticalColor, int horizontalColor) {
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setStyle(Paint.Style.FILL);
        this.spanCount = spanCount;
        this.verticalColor = verticalColor;
        this.horizontalColor = horizontalColor;
        this.spacing = spacing;
        this.rowSpacing = rowSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // After this shift, positions below 0 get no offsets at all.
        if (parent instanceof IRecyclerView) position = position - 2;
        if (position < 0) {
            return;
        }

        int column = position % spanCount;

        if (includeEdge) {
            // Example: with spanCount 3, spacing 30 and edges on, columns get left/right offsets
            // of 30/10, 20/20 and 10/30. That gives a 30 px edge on each side and 10 + 20 = 30 px
            // between neighbours, and each cell gives up the same 40 px.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first row gets a top gap; every row gets a bottom gap.
            if (position < spanCount) {
                outRect.top = rowSpacing;
            }
            outRect.bottom = rowSpacing;
        } else {
            // Without edges, columns get 0/20, 10/10 and 20/0 for the same values. Neighbour gaps
            // are still 30 px, and rows after the first get a top gap instead.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = rowSpacing;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (horizontalColor == 0 && verticalColor == 0) {
            return;
        }
        drawDividers(c, parent);
    }

    public final void drawDividers(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // Positions are shifted the same way as in getItemOffsets.
            final int position = gridPosition(parent, child);
            if (position < 0) {
                continue;
            }
            RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            //绘制横线
            int dividerLeft = child.getLeft();
            int dividerRight = child.getRight();
            int dividerTop = child.getBottom() + params.bottomMargin;
            int dividerBottom = dividerTop + rowSpacing;
            //画笔不为空且不是最后一行
            if (dividerPaint != null && (position / spanCount) != (gridPosition(parent, parent.getChildAt(childCount - 1)) / spanCount)) {
                if (horizontalColor != 0) {
                    //分割线画笔颜色不为空
                    dividerPaint.setColor(horizontalColor);
                    //绘制
                    c.drawRect(dividerLeft, dividerTop, dividerRight, dividerBottom, dividerPaint);
                }
            }
            //绘制竖线
            dividerTop = child.getTop();
            // The vertical divider, spacing wide, starts at the child's right edge and runs down
            // to spacing below the child's bottom, so it reaches into the row gap. The last column
            // is skipped.
            dividerBottom = child.getBottom() + spacing;
            dividerLeft = child.getRight() + params.rightMargin;
            dividerRight = dividerLeft + spacing;
            //画笔不为空且不是最后一列
            if (dividerPaint != null && (position + 1) % spanCount != 0) {
                if (verticalColor != 0) {
                    //分割线画笔颜色不为空
                    dividerPaint.setColor(verticalColor);
                    //绘制
                    c.drawRect(dividerLeft, dividerTop, dividerRight, dividerBottom, dividerPaint);
                }
            }
        }
    }

    private static int gridPosition(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        return parent instanceof IRecyclerView ? position - 2 : position;
    }
}
