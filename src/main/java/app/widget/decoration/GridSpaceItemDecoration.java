package app.widget.decoration;

import app.community.widget2.GridSpacingDecoration;

/**
 * 网格间距：列间距 spacing，行间距 rowSpacing
 */
public class GridSpaceItemDecoration extends GridSpacingDecoration {

    public GridSpaceItemDecoration(int spanCount, int spacing, int rowSpacing, boolean includeEdge) {
        super(spanCount, spacing, rowSpacing, includeEdge);
    }
}
