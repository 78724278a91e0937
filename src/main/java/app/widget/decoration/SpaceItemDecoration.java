package app.widget.decoration;

import app.community.widget2.GridSpacingDecoration;

/**
 * 列表间距：单参数时为纵向列表每两项之间的间距
 */
public class SpaceItemDecoration extends GridSpacingDecoration {

    public SpaceItemDecoration(int space) {
        super(1, 0, space, false);
    }

    public SpaceItemDecoration(int spanCount, int spacing, int rowSpacing, boolean includeEdge) {
        super(spanCount, spacing, rowSpacing, includeEdge);
    }
}
