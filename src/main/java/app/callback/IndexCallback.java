/*
 * Callback interface that hands a single integer index to its receiver.
 */
package app.callback;

public interface IndexCallback {

    void onIndex(int index);

}
