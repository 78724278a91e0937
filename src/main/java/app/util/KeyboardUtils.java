/*
 * Hides the soft keyboard for a view's window, or shows it once the view has been laid out. Both
 * paths use the InputMethodManager taken from the application context.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.renraria.base_component.application.BaseApplication;

/**
 * 键盘操作相关工具类
 */
public class KeyboardUtils {

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(View view){
        InputMethodManager imm = (InputMethodManager) BaseApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),0);
    }

    public static void showKeyboardWhenLayoutReady(final View view) {
        // The listener runs on every layout pass and retries showSoftInput. It removes itself only
        // after a call succeeds, so it stays registered while showing keeps failing.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                InputMethodManager imm = (InputMethodManager) BaseApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    boolean show = imm.showSoftInput(view, 0);
                    if (show) {
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            }
        });
    }
}
