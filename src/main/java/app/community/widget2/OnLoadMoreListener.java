/*
 * Callback for a request to load more content.
 */
package app.community.widget2;

public interface OnLoadMoreListener {

    void onLoadMore();
}
