/*
 * Callback that receives each MotionEvent passed to it.
 */
package app.widget.touch;

import android.view.MotionEvent;

public interface TouchEventListener {
    void onTouch(MotionEvent ev);
}
