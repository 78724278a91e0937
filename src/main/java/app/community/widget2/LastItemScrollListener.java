/*
 * Scroll listener that calls onBottomReached when scrolling comes to rest with the very last item
 * attached as the last child. Subclasses decide what happens then.
 */
package app.community.widget2;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 滑动到底部监听器
 */
public abstract class LastItemScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // All three conditions must hold: children are attached, the state is idle, and the last
        // child is the final item. So each stop at the bottom reports once.
        boolean isBottom = recyclerView.getLayoutManager().getChildCount() > 0 && newState == RecyclerView.SCROLL_STATE_IDLE && isLastItemVisible(recyclerView);
        if (isBottom) {
            onBottomReached(recyclerView);
        }
    }

    /**
     * 检测是否滑动到底部
     */
    public boolean isLastItemVisible(RecyclerView recyclerView) {
        int childPos = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        int totalItemCount = recyclerView.getLayoutManager().getItemCount();
        // Exact match only: with getItemCount() returning 100, only layout position 99 counts.
        return (totalItemCount - 1) == childPos;
    }

    /**
     * 滚动到底部
     */
    public abstract void onBottomReached(RecyclerView recyclerView);
}
