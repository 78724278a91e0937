/*
 * Wraps an inner RecyclerView adapter and adds four fixed rows around its items: the refresh
 * header at position 0, the header container at 1, the footer container after the inner items, and
 * the load-more view last. Inner items are shifted by 2 for view-type lookup and binding. Every
 * change the inner adapter reports reaches dataObserver, which is registered in the constructor
 * and re-posts the change with the same +2 offset. The fixed rows use the view types
 * Integer.MIN_VALUE, MIN_VALUE+1, MAX_VALUE-1 and MAX_VALUE, which isSpecialViewType recognises,
 * so the inner adapter's own types must avoid those four values. In grid and staggered layouts the
 * fixed rows span the full row.
 */
package app.community.widget2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.renraria.community.widgets.RefreshHeaderLayout;

public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final RecyclerView.Adapter innerAdapter;
    public final RefreshHeaderLayout refreshHeader;
    public final LinearLayout headerView;
    public final LinearLayout footerView;
    public final FrameLayout loadMoreFooterView;

    public HeaderFooterAdapter(RecyclerView.Adapter adapter, RefreshHeaderLayout refreshHeaderLayout, LinearLayout headerView, LinearLayout footerView, FrameLayout loadMoreFooterView) {
        this.innerAdapter = adapter;
        this.refreshHeader = refreshHeaderLayout;
        this.headerView = headerView;
        this.footerView = footerView;
        this.loadMoreFooterView = loadMoreFooterView;
        // Registering here means the inner adapter's notifications reach this adapter from
        // construction on, translated to outer positions.
        this.innerAdapter.registerAdapterDataObserver(dataObserver);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The type is looked up from the holder's layout position, and full span is set only when
        // the layout params belong to a StaggeredGridLayoutManager.
        int position = holder.getLayoutPosition();
        if (isSpecialViewType(getItemViewType(position))) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {//瀑布流布局中头尾项占满整行
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            }
        }
    }


    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // The lookup that was set before is kept and wrapped, so inner rows keep the span
            // sizes they had before this adapter was attached.
            final GridLayoutManager.SpanSizeLookup originalSpan = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The adapter is read back from the RecyclerView and cast, so the lookup
                    // assumes the RecyclerView's adapter is a HeaderFooterAdapter.
                    HeaderFooterAdapter adapter = (HeaderFooterAdapter) recyclerView.getAdapter();
                    // Special rows take the value from getSpanCount(); inner rows ask the earlier lookup with
                    // the position shifted back by 2, or take 1 span when there was none.
                    return isSpecialViewType(adapter.getItemViewType(position)) ? gridManager.getSpanCount() : (originalSpan != null ? originalSpan.getSpanSize(position - 2) : 1);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // There are always four fixed rows, even with an empty inner adapter; for example, 5 inner
        // items give 9 rows: 0 refresh, 1 header, 2–6 inner, 7 footer, 8 load-more.
        return innerAdapter.getItemCount() + 4;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return Integer.MIN_VALUE;
        }
        if (position == 1) {
            return Integer.MIN_VALUE + 1;
        }
        // Inner rows sit at positions 2 to count+1; for example, outer position 4 asks the inner
        // adapter for the type of its item 2.
        if (1 < position && position < innerAdapter.getItemCount() + 2) {
            return innerAdapter.getItemViewType(position - 2);
        } else if (position == innerAdapter.getItemCount() + 2) {
            return Integer.MAX_VALUE - 1;
        } else if (position == innerAdapter.getItemCount() + 3) {
            return Integer.MAX_VALUE;
        } else {
            // Negative positions and positions at or beyond the inner count plus 4 fall through to
            // here.
            throw new IllegalArgumentException("Wrong type! Position = " + position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == Integer.MIN_VALUE) {
            return new RefreshHolder(refreshHeader);
        }
        if (viewType == Integer.MIN_VALUE + 1) {
            return new HeaderHolder(headerView);
        }
        if (viewType == Integer.MAX_VALUE - 1) {
            return new FooterHolder(footerView);
        }
        if (viewType == Integer.MAX_VALUE) {
            return new BottomHolder(loadMoreFooterView);
        }
        // Any type that is not one of the four fixed types is created by the inner adapter, so it
        // returns its own holder class.
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The fixed rows are never bound, because their views are supplied ready-made through the
        // constructor.
        if (1 < position && position < innerAdapter.getItemCount() + 2) {
            innerAdapter.onBindViewHolder(holder, position - 2);
        }
    }

    public final boolean isSpecialViewType(int type) {
        return type == Integer.MIN_VALUE
                || type == Integer.MIN_VALUE + 1
                || type == Integer.MAX_VALUE - 1
                || type == Integer.MAX_VALUE;
    }

    /**
     * Each inner range is shifted by 2 so that it lands after the refresh and header rows.
     */
    public RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // A full refresh also rebinds the four fixed rows.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            HeaderFooterAdapter.this.notifyItemRangeInserted(positionStart + 2, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            HeaderFooterAdapter.this.notifyItemRangeRemoved(positionStart + 2, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            HeaderFooterAdapter.this.notifyItemRangeChanged(positionStart + 2, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + 2, itemCount, payload);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Only the from and to positions are relayed, both shifted by 2, as the move of a
            // single item.
            HeaderFooterAdapter.this.notifyItemMoved(fromPosition + 2, toPosition + 2);
        }
    };


    /**
     * These four holder classes only wrap the supplied views and hold no state of their own.
     */
    public static class RefreshHolder extends RecyclerView.ViewHolder {

        public RefreshHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {

        public HeaderHolder(View itemView) {
            super(itemView);
        }

    }

    public static class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(View itemView) {
            super(itemView);
        }

    }

    public static class BottomHolder extends RecyclerView.ViewHolder {

        public BottomHolder(View itemView) {
            super(itemView);
        }

    }
}
