/*
 * A PopupWindow assembled by a builder. PopupBuilder collects settings into
 * PopupController.PopupParams. build then creates the window with its own PopupController, applies
 * the params, runs an optional ViewDecorator on inflated layouts, and measures the content
 * unconstrained. getWidth and getHeight report that measured content size rather than the size set
 * on the window. dismiss resets the host window alpha to 1.0, which requires the context to be an
 * Activity.
 */
package app.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

public class CustomPopupWindow extends PopupWindow {
    public final PopupController controller;

    public CustomPopupWindow(Context context) {
        super();
        controller = new PopupController(context, this);
    }

    @Override
    public int getHeight() {
        // The value is 0 until measureView has run on the content view.
        return controller.contentView.getMeasuredHeight();
    }

    @Override
    public int getWidth() {
        return controller.contentView.getMeasuredWidth();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after every dismiss, even when the popup used a background drawable instead of
        // dimming.
        controller.setBackgroundAlpha(1.0f);
    }

    public static class PopupBuilder {
        public final PopupController.PopupParams params;

        /**
         * Assigned directly; it is called only when the content came from a layout id.
         */
        public ViewDecorator decorator;

        public PopupBuilder(Context context) {
            params = new PopupController.PopupParams(context);
        }

        public PopupBuilder setSize(int width, int height) {
            params.width = width;
            params.height = height;
            return this;
        }

        public PopupBuilder setLayoutId(int layoutId) {
            // Clearing contentView makes PopupParams.apply take the layout branch.
            params.contentView = null;
            params.layoutId = layoutId;
            return this;
        }

        public PopupBuilder setBackgroundDrawable(ColorDrawable background) {
            // Chooses the drawable branch in PopupParams.apply instead of changing the window
            // alpha.
            params.useAlpha = false;
            params.background = background;
            return this;
        }

        public PopupBuilder setOutsideTouchable(boolean touchable) {
            params.outsideTouchable = touchable;
            return this;
        }

        public PopupBuilder setFocusable(boolean focusable) {
            params.focusable = focusable;
            return this;
        }

        public PopupBuilder setAnimationStyle(int animationStyle) {
            // Without this flag, apply never calls setAnimationStyle and the window keeps its
            // default animation.
            params.useAnimation = true;
            params.animationStyle = animationStyle;
            return this;
        }

        public CustomPopupWindow build() {
            CustomPopupWindow popupWindow = new CustomPopupWindow(params.context);
            // This throws IllegalArgumentException when the params hold neither a view nor a
            // layout id, before the null check below.
            params.apply(popupWindow.controller);
            View view = popupWindow.controller.contentView;
            if (view == null) {
                return null;
            }
            // A non-zero layoutId means the content was inflated from that layout, which is what
            // the decorator receives.
            if (decorator != null && params.layoutId != 0) {
                decorator.decorate(view, params.layoutId);
            }
            measureView(view);
            return popupWindow;
        }

        public void measureView(View contentView) {
            // UNSPECIFIED with size 0 lets the view report its natural size, which getWidth and
            // getHeight later return.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            if (contentView != null) {
                contentView.measure(widthSpec, heightSpec);
            }
        }
    }

    public interface ViewDecorator {
        void decorate(View view, int layoutId);
    }
}
