/*
 * Adapts a DisposableObserver to a single onValue callback for each emitted item; errors and
 * completion are silently dropped.
 */
package app.event.bus;

import io.reactivex.observers.DisposableObserver;

public abstract class BaseObserver extends DisposableObserver {

    public abstract void onValue(Object o);

    @Override
    public void onNext(Object value) {
        onValue(value);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
