/*
 * Dialog that notifies a listener when a touch-down lands outside its window, while keeping the
 * normal dialog touch handling.
 */
package app.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class OutsideTouchDialog extends Dialog {

    public OnKeyBoardHideListener listener;

    public OutsideTouchDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public final boolean isTouchOutside(Context context, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        View decorView = getWindow().getDecorView();
        // Coordinates are relative to the window, and the slop widens the box: with width 600 and
        // slop 16, x = 617 is outside but x = 616 is not.
        return (x < -slop) || (y < -slop)
               || (x > (decorView.getWidth() + slop))
               || (y > (decorView.getHeight() + slop));
    }

    public boolean shouldDismiss(Context context, MotionEvent event) {
        // Only ACTION_DOWN counts, so a drag that starts inside and leaves the window does not
        // trigger the listener.
        return event.getAction() == MotionEvent.ACTION_DOWN && isTouchOutside(context, event) && getWindow().peekDecorView() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isShowing()) {
            if (shouldDismiss(getContext(), event)) {
                if (listener != null) {
                    listener.onKeyBoardHide();
                }
            }
        }
        // The superclass still runs after the listener, so any cancel-on-outside-touch setting
        // keeps working.
        return super.onTouchEvent(event);
    }

    public void setOnKeyBoardHideListener(OnKeyBoardHideListener listener) {
        this.listener = listener;
    }

    public interface OnKeyBoardHideListener {
        void onKeyBoardHide();
    }
}
