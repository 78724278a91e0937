package app.common.base.ui.statusbar;

import android.app.Activity;

import app.util.StatusBarUtils;

/**
 * 状态栏字体颜色：true 为白底黑字，false 为黑底白字
 */
public class StatusBarHelper {

    public static void setLightMode(Activity activity, boolean lightMode) {
        StatusBarUtils.setDarkMode(activity, lightMode);
    }

    public static void setStatusBarMode(Activity activity, boolean lightMode) {
        StatusBarUtils.setDarkMode(activity, lightMode);
    }
}
