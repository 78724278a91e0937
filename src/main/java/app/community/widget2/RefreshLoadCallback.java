/*
 * Callbacks that report the start and the outcome of load-more and refresh, including empty and
 * error results.
 */
package app.community.widget2;

public interface RefreshLoadCallback {
    // load more
    void onLoadStart();
    void onLoadFinished(boolean success, int page, int size);
    // refresh
    void onRefresh();
    void onRefreshFinished(boolean success, boolean empty, int size);
    void onEmpty();
    void onError();
}
