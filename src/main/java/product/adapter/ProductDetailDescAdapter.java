/*
 * Shows product details as key/value rows. Row 0 is the brand name and row 1 is the article
 * number, both labelled from keys. Every later row is one entry of the detail's property list.
 * setDetail swaps in the bean and redraws all rows.
 */
package product.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.SimpleViewHolder;

import com.renraria.product.R;
import com.renraria.product.mvp.bean.ProductDetailBean;

import java.util.List;

public class ProductDetailDescAdapter extends RecyclerView.Adapter<SimpleViewHolder> {

    public String[] keys;
    /**
     * Starts with an empty bean so getItemCount and binding can run before setDetail is called.
     */
    public ProductDetailBean detail = new ProductDetailBean();

    public ProductDetailDescAdapter(String[] keys) {
        // Only keys[0] and keys[1] are read, so the array needs at least two entries.
        this.keys = keys;
    }

    public void setDetail(ProductDetailBean detail) {
        this.detail = detail;
        notifyDataSetChanged();
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SimpleViewHolder.create(parent, R.layout.item_product_detail_desc);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        TextView tvKey = holder.findView(R.id.tv_key);
        TextView tvValue = holder.findView(R.id.tv_value);
        String key = null;
        String value = null;
        if (position == 0) {
            key = keys[position];
            value = detail.getBrandname();
        } else if (position == 1) {
            key = keys[position];
            value = detail.getArtno();
        } else {
            List<ProductDetailBean.PropertiesBean> properties = detail.getProperties();
            if (properties != null) {
                // Rows after the first two map to properties offset by two. With 3 properties the
                // count is 5, and row 4 shows properties[2].
                ProductDetailBean.PropertiesBean bean = properties.get(position - 2);
                key = bean.getName();
                value = bean.getValue();
            }
        }
        tvKey.setText(key);
        tvValue.setText(value);
    }

    @Override
    public int getItemCount() {
        // Two fixed rows plus one per property; without a property list only the brand and article
        // rows are shown.
        if (detail != null && detail.getProperties() != null)
            return detail.getProperties().size() + 2;
        return 2;
    }
}
