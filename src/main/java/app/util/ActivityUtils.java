package app.util;

import android.app.Activity;
import android.content.Context;

import app.core.base.util.NetworkUtils;

/**
 * 页面与网络状态
 */
public class ActivityUtils {

    /**
     * 页面仍可用（未关闭、未销毁）
     */
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
