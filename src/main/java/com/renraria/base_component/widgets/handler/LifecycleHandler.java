/*
 * A Handler that, once observing a lifecycle, clears its queued work on ON_DESTROY and unregisters
 * from lifecycleOwner when that field is set.
 */
package com.renraria.base_component.widgets.handler;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public class LifecycleHandler extends Handler implements LifecycleObserver {

    public LifecycleOwner lifecycleOwner;

    public LifecycleHandler() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        release();
    }

    public void release() {
        // Passing null removes every pending callback and message, whatever its token.
        removeCallbacksAndMessages(null);
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }

}
