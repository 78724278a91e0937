/*
 * Square image box of screen width × 250/375; a 1080 px screen gives 720.
 */
package app.community.widget;

import app.util.ScreenUtils;

public interface ImageSizes {
    int VIEW_WIDTH = ScreenUtils.getScreenWidth() * 250 / 375;
    int VIEW_HEIGHT = ScreenUtils.getScreenWidth() * 250 / 375;
}
