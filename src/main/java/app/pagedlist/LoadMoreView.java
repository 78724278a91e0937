/*
 * Lets paging code end a load, turn load-more on or off, and mark the list as complete.
 */
package app.pagedlist;

public interface LoadMoreView {

    void loadComplete();

    void setLoadMoreEnable(boolean enable);

    void setNoMoreData();
}
