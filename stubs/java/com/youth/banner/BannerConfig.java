// Stand-in for Banner 1.4 (com.youth.banner), not served on Maven Central:
// positions of the page dots, as passed to Banner.setIndicatorGravity.
package com.youth.banner;

public class BannerConfig {
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
