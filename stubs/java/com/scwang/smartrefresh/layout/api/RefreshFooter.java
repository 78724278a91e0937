// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served on Maven Central:
// a footer shown below the content while loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();
}
