/*
 * Marker interface making implementers AndroidX lifecycle observers without adding methods.
 */
package app.mvp.base;

import androidx.lifecycle.LifecycleObserver;

public interface LifecycleAware extends LifecycleObserver {
}
