/*
 * Singleton overlay button: the constructor prepares window layout parameters, and hide removes
 * the floating view from its window manager when it is shown.
 */
package app.ui.floating;

import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import app.util.ScreenUtils;

public class FloatingButton {
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;

    public View floatView;

    public static FloatingButton getInstance() {
        return FloatingButtonHolder.getInstance();
    }

    public FloatingButton() {
        initLayoutParams();
    }

    public final void initLayoutParams() {
        layoutParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        // The overlay never takes key focus, and touches outside its bounds pass to the windows
        // behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = ScreenUtils.dpToPxInt(40.0F);
        layoutParams.height = ScreenUtils.dpToPxInt(40.0F);
        layoutParams.x = 0;
        // With START|TOP gravity, x and y are offsets from the top-left corner: the 40dp button
        // sits at the left edge, 500dp down.
        layoutParams.y = ScreenUtils.dpToPxInt(500.0F);
    }

    public void hide() {
        // Nothing happens while windowManager is null; once it is set, floatView must be non-null
        // too, since isShown is called on it.
        if (windowManager != null && floatView.isShown()) {
            windowManager.removeViewImmediate(floatView);
            onVisibilityChanged(false);
        }
    }

    public final void onVisibilityChanged(boolean isShow) {
    }

    public static class FloatingButtonHolder {
        public static FloatingButton instance = new FloatingButton();

        public static FloatingButton getInstance() {
            return instance;
        }
    }
}
