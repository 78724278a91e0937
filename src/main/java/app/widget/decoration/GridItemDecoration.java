package app.widget.decoration;

import app.community.widget2.GridSpacingDecoration;

/**
 * 网格间距：行、列间距相同
 */
public class GridItemDecoration extends GridSpacingDecoration {

    public GridItemDecoration(int spanCount, int spacing) {
        super(spanCount, spacing, spacing, false);
    }
}
