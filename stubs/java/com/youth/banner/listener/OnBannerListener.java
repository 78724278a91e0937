// Stand-in for Banner 1.4 (com.youth.banner), not served on Maven Central:
// told the index of the image that was clicked.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
