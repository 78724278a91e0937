/*
 * Scroll listener that calls onBottomReached whenever the scroll state changes while the last
 * attached child lies among the final 19 items. Subclasses supply that reaction. The check runs on
 * every state change, not only when scrolling stops, so a single gesture can report more than
 * once.
 */
package app.community.widget2;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BottomScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The child-count test runs first, so isAtBottom is skipped when nothing is attached and
        // there is no last child to look up.
        boolean isBottom = recyclerView.getLayoutManager().getChildCount() > 0 && isAtBottom(recyclerView);
        if (isBottom) {
            onBottomReached(recyclerView);
        }
    }

    /**
     * 检测是否滑动到接近底部(最后19项以内)
     */
    public final boolean isAtBottom(RecyclerView recyclerView) {
        int childPos = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        int totalItemCount = recyclerView.getLayoutManager().getItemCount();
        // True when the last attached child's position is within the final 19. Example: with
        // getItemCount() returning 100, positions 81 to 99 match.
        return childPos >= (totalItemCount - 19) && childPos <= totalItemCount - 1;
    }

    /**
     * 滚动到底部
     */
    public abstract void onBottomReached(RecyclerView recyclerView);
}
