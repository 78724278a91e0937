/*
 * Pushes popup settings into a PopupWindow and supplies its content. PopupParams holds the values
 * the builder collects, and apply sets them in a fixed order: content first, then size, outside
 * touch, focus, either the host window alpha or a background drawable, and finally an optional
 * animation style. The static apply helpers only forward to the controller's setters. Content
 * comes either from a layout id or from a ready View, and choosing one clears the other before
 * inflateContent runs.
 */
package app.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupController {
    public Context context;
    public PopupWindow popupWindow;
    public View contentView;
    public View customView;
    public int layoutId;

    /**
     * Holds the window from the most recent setBackgroundAlpha call.
     */
    public Window window;

    public PopupController(Context context, PopupWindow popupWindow) {
        this.context = context;
        this.popupWindow = popupWindow;
    }

    public void setCustomView(View view) {
        this.customView = view;
        // Clearing layoutId is required, because inflateContent gives a non-zero layout id
        // priority over customView.
        layoutId = 0;
        inflateContent();
    }

    public void setLayoutId(int layoutId) {
        this.customView = null;
        this.layoutId = layoutId;
        inflateContent();
    }


    public final void inflateContent() {
        if (layoutId != 0) {
            // Inflated with a null parent, so the root's layout_ attributes have no parent to
            // resolve against.
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        } else if (customView != null) {
            contentView = customView;
        }
        // When both sources are unset, contentView keeps its previous value, possibly null, and is
        // set again.
        popupWindow.setContentView(contentView);
    }

    public final void setSize(int width, int height) {
        // If either dimension is 0, both become WRAP_CONTENT; for example, setSize(300, 0) wraps
        // both and ignores the 300.
        if (width == 0|| height == 0) {
            popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
        }

    }

    public void setBackgroundAlpha(float alpha) {
        // Throws ClassCastException when the context is not an Activity.
        Activity activity = (Activity) context;
        window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha; //0.0~1.0
        window.setAttributes(layoutParams);
    }

    public final void setBackgroundDrawable(ColorDrawable background) {
        popupWindow.setBackgroundDrawable(background);
    }

    public final void setOutsideTouchable(boolean touchable) {
        popupWindow.setOutsideTouchable(touchable);
    }

    public final void setFocusable(boolean focusable) {
        popupWindow.setFocusable(focusable);
    }

    public final void setAnimationStyle(int style) {
        popupWindow.setAnimationStyle(style);
    }

    public static class PopupParams {
        //Context
        public Context context;
        //尺寸
        public int width;
        public int height;
        //布局View
        public View contentView;
        //布局样式Id
        public int layoutId;
        /**
         * When true, apply dims the host window instead of setting background. alpha defaults to
         * 0f, so enabling this without setting alpha makes the host window fully transparent.
         */
        public boolean useAlpha;
        //背景透明度
        public float alpha;
        //背景颜色
        public ColorDrawable background;
        //是否可以取消
        public boolean outsideTouchable = true;
        //焦点
        public boolean focusable;
        //弹出/出退动画
        public int animationStyle;
        /**
         * Only when true is animationStyle applied; otherwise its 0 default is never passed on.
         */
        public boolean useAnimation;

        /**
         * The other fields keep their defaults: 0 sizes mean wrap content, outside touch is
         * enabled, focus is off, and the background drawable branch runs with a null background.
         */
        public PopupParams(Context context) {
            this.context = context;
        }

        public void apply(PopupController controller) {
            // A ready View takes priority over layoutId when both are set.
            if (contentView != null) {
                //ContentView不为空，直接设置
                controller.setCustomView(contentView);
            } else {
                //ContentView为空，设置布局
                if (layoutId == 0) {
                    // Thrown before any window setting has been applied.
                    throw new IllegalArgumentException("PopupView's contentView is null");
                }
                // This inflates immediately, so each build gets a fresh view tree.
                controller.setLayoutId(layoutId);
            }
            //设置宽高
            applySize(controller, width, height);
            //点击外部是否取消
            applyOutsideTouchable(controller, outsideTouchable);
            //是否获取焦点
            applyFocusable(controller, focusable);
            //背景色透明度(true)|背景色(false)
            if (useAlpha) {
                //设置背景透明度
                controller.setBackgroundAlpha(alpha);
            } else {
                // 设置背景
                applyBackgroundDrawable(controller, background);
            }
            //弹出动画
            if (useAnimation) {
                // Applied last, after the content and every other window setting.
                applyAnimationStyle(controller, animationStyle);
            }

        }
    }

    public static void applyBackgroundDrawable(PopupController controller, ColorDrawable background) {
        controller.setBackgroundDrawable(background);
    }

    public static void applyOutsideTouchable(PopupController controller, boolean outsideTouchable) {
        controller.setOutsideTouchable(outsideTouchable);
    }


    public static void applySize(PopupController controller, int width, int height) {
        controller.setSize(width, height);
    }



    public static void applyFocusable(PopupController controller, boolean focusable) {
        controller.setFocusable(focusable);
    }

    public static void applyAnimationStyle(PopupController controller, int animStyle) {
        controller.setAnimationStyle(animStyle);
    }

}
