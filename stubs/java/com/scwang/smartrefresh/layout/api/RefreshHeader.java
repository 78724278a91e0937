// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served on Maven Central:
// a header shown above the content while pulling and refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
