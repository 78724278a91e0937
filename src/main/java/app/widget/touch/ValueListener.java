/*
 * Callback that is given each new integer value.
 */
package app.widget.touch;

public interface ValueListener {
    void onValueChanged(int value);
}
