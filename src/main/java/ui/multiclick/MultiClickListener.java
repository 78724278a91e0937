/*
 * Counts touch-downs on a view and, after the delay, reports them as a single, double or triple
 * click through overridable hooks. Each ACTION_DOWN bumps clickCount and queues a check; the first
 * check to run dispatches, clears the queue and resets the count.
 */
package ui.multiclick;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * 多次点击事件监听器
 */
public class MultiClickListener implements View.OnTouchListener {

    /**
     * 点击的次数
     */
    public int clickCount = 0;
    /**
     * 点击时间间隔
     */
    public static int clickInterval = 300;//ms

    public Handler handler;

    public MultiClickListener() {
        // The no-argument Handler binds to the current thread's Looper, so build the listener on a
        // thread that has one, such as the main thread.
        handler = new Handler();
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            clickCount++;
            handler.postDelayed(() -> {
                if (clickCount == 1) {
                    onSingleClick();
                } else if (clickCount == 2) {
                    onDoubleClick();
                } else if (clickCount >= 3) {
                    onTripleClick();
                }
                // Taps at 0 and 150 ms give a count of 2, so the check from 0 ms fires at 300 ms
                // as a double click and this removes the check queued for 450 ms.
                handler.removeCallbacksAndMessages(null);
                clickCount = 0;
            }, clickInterval);
        }
        // Returning false leaves the touch unconsumed, so the view's own handling still runs.
        return false;
    }

    public void onSingleClick() {

    }

    public void onDoubleClick() {
        // 未被覆盖时抛出 NullPointerException
        throw null;
    }

    public void onTripleClick() {

    }
}
