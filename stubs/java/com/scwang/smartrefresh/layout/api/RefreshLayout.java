// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served on Maven Central:
// the type the refresh and load-more listeners receive. The app calls no member on it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
