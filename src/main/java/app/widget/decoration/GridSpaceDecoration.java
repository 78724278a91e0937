package app.widget.decoration;

import android.content.Context;

import app.community.widget2.GridSpacingDecoration;

/**
 * 网格间距：列间距 spacing，行间距 rowSpacing
 */
public class GridSpaceDecoration extends GridSpacingDecoration {

    public GridSpaceDecoration(Context context, int spanCount, int spacing, int rowSpacing) {
        super(spanCount, spacing, rowSpacing, false);
    }
}
