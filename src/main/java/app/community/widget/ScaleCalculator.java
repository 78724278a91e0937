/*
 * Reads an aspect ratio encoded in an image URL and sizes LayoutParams to fit the square
 * VIEW_WIDTH × VIEW_HEIGHT box. The type code picks the fallback when no ratio is found: 101 gives
 * -1, meaning none, and any other value gives 1.
 */
package app.community.widget;

import android.view.ViewGroup;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScaleCalculator implements ImageSizes {

    public static class ScaleCalculatorHolder {
        public static ScaleCalculator INSTANCE = new ScaleCalculator();

        public static ScaleCalculator getInstance() {
            return INSTANCE;
        }
    }

    public static ScaleCalculator getInstance() {
        return ScaleCalculatorHolder.getInstance();
    }

    public float parseScaleOrNone(String url) {
        return parseScaleOr(url, 101);
    }

    public float parseScale(String url) {
        return parseScaleOr(url, 100);
    }

    // 从url中形如 "-0.75" 的片段解析比例，取不到时按type返回默认值
    public float parseScaleOr(String url, int type) {
        // A null url makes matcher throw; the catch below then returns the default.
        try {
            Pattern p = Pattern.compile("-[0-9]*\\.[0-9]+");
            Matcher m = p.matcher(url);
            if (m.find()) {
                // The first match wins, so "pic-1.5.jpg" yields 1.5 once the dash is stripped. A
                // dot is required, so "-2" alone matches nothing.
                return Float.parseFloat(m.group().replaceAll("-", ""));
            } else {
                return defaultScale(type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return defaultScale(type);
    }

    public ViewGroup.LayoutParams applyScale(String url, ViewGroup.LayoutParams p) {
        float scale = parseScale(url);
        applyRatio(scale, p);
        return p;
    }

    public ViewGroup.LayoutParams applyScaleOrSize(String url, ViewGroup.LayoutParams p, int vW, int vH) {
        float s = parseScaleOrNone(url);
        // -1 means the url holds no ratio, so the caller's width and height decide the shape.
        if (s == -1.0f) {
            applyAspect(p, vW, vH);
        } else {
            applyRatio(s, p);
        }

        return p;
    }

    public ViewGroup.LayoutParams applyRatio(float r, ViewGroup.LayoutParams p) {
        // With a 720 box, a wide ratio of 1.5 fills the width as 720×480, and a tall ratio of 0.75
        // fills the height as 540×720.
        if (r >= 1.0f) {
            p.width = VIEW_WIDTH;
            p.height = (int) (p.width / r);
        } else {
            p.width = (int) (r * VIEW_HEIGHT);
            p.height = VIEW_HEIGHT;
        }
        return p;
    }

    public ViewGroup.LayoutParams applyAspect(ViewGroup.LayoutParams p, int w, int h) {
        // A zero width or height leaves p unchanged instead of dividing by zero.
        if (w != 0 && h != 0) {
            applyRatio((float) w / (float) h, p);
        }
        return p;
    }

    public final float defaultScale(int type) {
        return type == 101 ? -1.0f : 1.0f;
    }

    public ScaleCalculator() {
    }
}
