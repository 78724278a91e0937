/*
 * A single-method interface, so a lambda can signal that something has finished.
 */
package app.widget.callback;

/**
 * function：不带参数，无返回值的回调接口
 *
 */
public interface VoidCallback {
    void onFinished();
}
