/*
 * Sends touches through a GestureDetector only while a single-click listener is set.
 * onSingleTapConfirmed fires only after the double-tap timeout passes without a second tap. It
 * then reports the tap coordinates relative to this view. Without a listener, the layout falls
 * back to normal ConstraintLayout touch handling.
 */
package com.renraria.community.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 列表项中的封面、视频、图片区域：单击（确认不是双击后）回调点击位置
 */
public class MyConstraintLayout extends ConstraintLayout {

    public interface OnSingleClickListener {
        void onSingleClick(float x, float y);
    }

    public OnSingleClickListener onSingleClickListener;
    public GestureDetector gestureDetector;

    public MyConstraintLayout(Context context) {
        this(context, null);
    }

    public MyConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // The detector's return value is ignored in onTouchEvent, so this does not decide
                // whether the view takes the gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onSingleClickListener != null) {
                    // getX and getY are local to this layout, not to the screen.
                    onSingleClickListener.onSingleClick(e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public void setOnSingleClickListener(OnSingleClickListener listener) {
        this.onSingleClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onSingleClickListener != null) {
            gestureDetector.onTouchEvent(event);
            // Returning true claims every event of the gesture without calling the parent class,
            // so while a listener is set, ordinary click and long-click listeners on this view do
            // not fire.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
