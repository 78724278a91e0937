/*
 * Shows the series tabs as a list with one selected tab highlighted. setSelectedPosition moves the
 * highlight by redrawing only the old and new rows, and bindItem marks a row selected when its
 * position equals selectedPosition.
 */
package product.adapter;

import android.app.Activity;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import com.renraria.product.R;
import com.renraria.product.mvp.bean.ProductCategoryBean;

/**
 * series tab适配器
 */
public class SeriesTabAdapter extends BaseRecyclerAdapter<ProductCategoryBean> {
    /**
     * The last highlighted row, kept so that row can be redrawn without its highlight.
     */
    public int previousPosition = 0;
    public int selectedPosition = 0;

    public SeriesTabAdapter(Activity activity) {
        super(activity);
    }

    public void setSelectedPosition(int position) {
        // Positions out of range, or equal to the current selection, are ignored.
        if (position >= 0 && position < getItemCount()) {
            if (position != selectedPosition) {
                selectedPosition = position;
                // Moving from 0 to 3 redraws rows 0 and 3, and then both fields hold 3.
                if (previousPosition >= 0)
                    notifyItemChanged(previousPosition);
                notifyItemChanged(position);
                previousPosition = selectedPosition;
            }
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_product_series_tab;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, ProductCategoryBean item) {
        holder.setText(R.id.tv_seriesName, item.getName());
        holder.setSelected(R.id.tv_seriesName, selectedPosition == position);
    }
}
