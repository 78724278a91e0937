/*
 * Dims or restores an Activity's window by setting its alpha, keeping FLAG_DIM_BEHIND on while the
 * alpha is below 1.
 */
package app.widget.popup;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class WindowAlphaUtil {
    /**
     * 一般用于弹窗时，屏幕变暗
     * 可用于弹窗
     * @param activity：传入当前活动的Activity
     * @param bgAlpha：需要改变的透明度值
     */
    public static void setWindowAlpha(Activity activity, float bgAlpha) {
        // Values outside 0..1, such as -0.1 or 1.5, are ignored and the window is left unchanged.
        if (bgAlpha < 0 || bgAlpha > 1.0) return;
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = bgAlpha;
        // Only exactly 1.0f clears the flag; 0.99f keeps it set.
        if (bgAlpha == 1.0f) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(params);
    }
}
