/*
 * Converts dp to pixels and reports screen, density and status-bar sizes. Most values come from
 * the application context's display metrics; the visible-height helper needs an Activity window.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;

import com.renraria.base_component.application.BaseApplication;

public final class ScreenUtils {

    public static float dpToPx(float dp) {
        float density = BaseApplication.getAppContext().getResources().getDisplayMetrics().density;
        return dp * density;
    }

    public static int dpToPxInt(float dp) {
        // Truncates rather than rounds: at density 1.5, 10.5 dp is 15.75 px and returns 15.
        return (int) dpToPx(dp);
    }

    public static float getStatusBarHeight() {
        Context context = BaseApplication.getAppContext();
        int resourceId = context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension, so the height is 0.
        if (resourceId <= 0) {
            return 0;
        }
        return BaseApplication.getAppContext().getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * 通过context获取statusbar高度
     */
    public static int getStatusBarHeightFromContext(Context context) {
        try {
            int resourceId = context.getResources()
                    .getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId <= 0) {
                return 0;
            }
            return context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when looking up the resource throws; a 25 dp estimate is returned instead
        // of 0.
        return dpToPxInt(25f);
    }

    public static float getDensity() {
        return BaseApplication.getAppContext().getResources().getDisplayMetrics().density;
    }

    public static int getScreenHeight() {
        return BaseApplication.getAppContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getVisibleHeight(Context context) {
        // Only an Activity has a window to measure; any other context makes the cast throw and
        // gives 0.
        if (context == null) {
            return 0;
        }
        Rect r = new Rect();
        try {
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return 0;
        }
        // The visible display frame leaves out system windows such as the status bar or soft
        // keyboard, so the height can be less than getScreenHeight.
        return r.height();
    }

    public static int getScreenWidth() {
        return BaseApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }
}
