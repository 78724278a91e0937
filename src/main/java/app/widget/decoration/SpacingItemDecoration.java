package app.widget.decoration;

import android.content.Context;

import app.community.widget2.GridSpacingDecoration;

/**
 * 网格间距：列间距 spacing，行间距 rowSpacing；includeEdge 不为 0 时四周也留出间距
 */
public class SpacingItemDecoration extends GridSpacingDecoration {

    public SpacingItemDecoration(Context context, int spanCount, int spacing, int rowSpacing, int includeEdge) {
        super(spanCount, spacing, rowSpacing, includeEdge != 0);
    }
}
