/*
 * Callback for a request to refresh content.
 */
package app.community.widget2;

public interface OnRefreshListener {

    void onRefresh();
}
