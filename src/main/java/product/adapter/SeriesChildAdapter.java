/*
 * Fills the child-series grid that CategoryTabAdapter opens under a row. When showLookMore is on,
 * one extra final cell with no child item behind it shows only tv_all. CategoryTabAdapter routes a
 * tap on that cell to the parent series.
 */
package product.adapter;

import android.app.Activity;
import android.view.View;

import com.renraria.product.R;
import com.renraria.product.mvp.bean.ProductCategoryTagPageItemBean;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

public class SeriesChildAdapter extends BaseRecyclerAdapter<ProductCategoryTagPageItemBean.SeriesChildBean> {
    public SeriesChildAdapter(Activity context) {
        super(context);
    }

    /**
     * This must be set before the data is refreshed, because getItemCount depends on it.
     */
    public boolean showLookMore = false;
    public void setShowLookMore(boolean showLookMore) {
        this.showLookMore = showLookMore;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_product_category_tab_page_secondary_item;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, ProductCategoryTagPageItemBean.SeriesChildBean item) {
        // Skips loading the image and the name for the look-more cell, which has no child of its
        // own.
        if(!showLookMore || position!=getItemCount()-1){
            holder.loadImage(R.id.iv_icon,item.getImgurl());
            holder.setText(R.id.tv_name,item.getSeriesname());
        }
        // The three visibility calls swap the image and the name for tv_all on the look-more cell,
        // and back again on recycled normal cells.
        holder.setVisibility(R.id.iv_icon,showLookMore && position==getItemCount()-1?View.GONE:View.VISIBLE);
        holder.setVisibility(R.id.tv_name,showLookMore && position==getItemCount()-1?View.GONE:View.VISIBLE);
        holder.setVisibility(R.id.tv_all,showLookMore && position==getItemCount()-1?View.VISIBLE:View.GONE);
    }

    @Override
    public int getItemCount() {
        // Example: 4 children with look-more on give 5 cells, and position 4 is the look-more
        // cell.
        return showLookMore?super.getItemCount()+1:super.getItemCount();
    }
}
