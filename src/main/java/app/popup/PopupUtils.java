/*
 * Sizes a PopupWindow so that it fills the window from the bottom of an anchor view down, plus an
 * optional extra height. It acts only on API 24 and up.
 */
package app.popup;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import app.util.AppUtil;

public class PopupUtils {

    public static void adjustHeight(Activity activity, final PopupWindow mPopupWindow, View view) {
        adjustHeight(activity, mPopupWindow, view, 0);
    }

    /**
     * 对PopupWindow进行高度调整
     *
     * @param activity       上下文activity
     * @param mPopupWindow   要修改的PopupWindow
     * @param view       锚定View
     * @param extraHeight 要调整的额外高度
     */
    public static void adjustHeight(Activity activity, final PopupWindow mPopupWindow, View view, int extraHeight) {
        //7.0的系统才进行处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //获取位置
            Rect visibleFrame = new Rect();
            // The anchor's visible rectangle in window coordinates; its bottom edge is where the
            // popup height is measured from.
            view.getGlobalVisibleRect(visibleFrame);
            int screenHeight = AppUtil.getScreenHeight(activity);
            //设置PopupWindow的高度 = 屏幕高度 - 锚View的底部距屏幕顶端的距离 + 要调整的额外高度
            int rootHeight = activity.getWindow().getDecorView().getHeight();
            // A decor view that has not been laid out reports 0, so the screen height is used
            // instead.
            if (rootHeight == 0) {
                rootHeight = screenHeight;
            }
            // Example: with a root height of 2000, an anchor bottom of 500 and extra height 0, the
            // popup height is 1500.
            int height = rootHeight - visibleFrame.bottom + extraHeight;
            mPopupWindow.setHeight(height);
        }
    }
}
