package app.core.base.util.toast;

import android.widget.Toast;

import com.renraria.base_component.application.BaseApplication;

/**
 * 全局短提示：所有调用方的提示都经过这里（各个方法名只是同一个提示的别名）。
 */
public class ToastUtils {

    public static void show(CharSequence msg) {
        if (msg == null || msg.length() == 0) {
            return;
        }
        Toast.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        show(BaseApplication.getAppContext().getString(resId));
    }

    public static void showToast(CharSequence msg) {
        show(msg);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showToastRes(int resId) {
        show(resId);
    }

    public static void showResToast(int resId) {
        show(resId);
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showMessage(CharSequence msg) {
        show(msg);
    }

    public static void showMessageRes(int resId) {
        show(resId);
    }

    public static void showText(CharSequence msg) {
        show(msg);
    }

    public static void showTextRes(int resId) {
        show(resId);
    }

    public static void showShort(CharSequence msg) {
        show(msg);
    }

    public static void showError(CharSequence msg) {
        show(msg);
    }

    public static void showErrorToast(CharSequence msg) {
        show(msg);
    }
}
