/*
 * Gives list and banner views a height from an aspect ratio through one shared instance. Its two
 * base heights scale the screen width from a 375-unit-wide design. parseRatio pulls the ratio out
 * of a string, and applyAspectRatio turns it into layout params.
 */
package app.layout;

import android.view.ViewGroup;

import app.util.ScreenUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LayoutSizer {

    public LayoutSizer() {
    }

    /**
     * Integer math on a 1080px-wide screen gives 1080*168/375 = 483 for the small height and 720
     * for the large one. Both are computed once, when the instance is created, and the setters
     * override them.
     */
    public int smallHeight = ScreenUtils.getScreenWidth() * 168/375;
    public int largeHeight = ScreenUtils.getScreenWidth() * 250/375;

    public static LayoutSizer getInstance() {
        return Holder.getInstance();
    }

    public static class Holder{
        public static LayoutSizer instance = new LayoutSizer();
        public static LayoutSizer getInstance() {
            return instance;
        }
    }

    public void setLargeHeight(int largeHeight){
        this.largeHeight = largeHeight;
    }

    public void setSmallHeight(int smallHeight){
        this.smallHeight = smallHeight;
    }

    public float parseRatio(String ratio){
        return parseRatio(ratio, 100);
    }

    public float parseRatio(String ratio, int fallbackType) {
        try {
            // Needs a hyphen, optional digits, a dot, then digits, so "banner-1.5" gives 1.5.
            // "x-2" has no dot, does not match, and falls back. A null ratio throws and also falls
            // back.
            Pattern pattern = Pattern.compile("-[0-9]*\\.[0-9]+");
            Matcher matcher = pattern.matcher(ratio);
            if (matcher.find()) {
                return Float.parseFloat(matcher.group().replaceAll("-", ""));
            }
            return ratioForType(fallbackType);
        } catch (Exception e) {
            e.printStackTrace();
            return ratioForType(fallbackType);
        }
    }

    public ViewGroup.LayoutParams applyAspectRatio(String ratio, ViewGroup.LayoutParams lp) {
        return applyAspectRatio(parseRatio(ratio), lp);
    }

    public ViewGroup.LayoutParams applyAspectRatio(float ratio, ViewGroup.LayoutParams lp) {
        // A ratio of 1.5 with a smallHeight of 483 gives 322. Every ratio below 1, including the
        // -1 fallback, uses largeHeight.
        if (ratio >= 1) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = (int)(smallHeight / ratio);
        } else {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = largeHeight;
        }
        return lp;
    }

    /**
     * Type 101 maps to -1 and any other type maps to 1.
     */
    public final float ratioForType(int type) {
        if (type == 101) {
            return -1;
        } else {
            return 1;
        }
    }
}
