/*
 * Binds the products of an order being placed: rounded image, name, quantity label, two-decimal
 * price and space-joined specs. The price and its currency symbol use a semi-bold font, and every
 * row but the last gets a bottom divider.
 */
package app.user.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.format.PriceFormat;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.util.ImageUtils;

import com.renraria.user.R;
import com.renraria.user.mvp.bean.order.PlaceOrderDetailBean;

import java.util.List;

public class PlaceOrderProductAdapter extends BaseRecyclerAdapter<PlaceOrderDetailBean.ProductlistBean> {
    public final Typeface typeface;

    public PlaceOrderProductAdapter(Activity activity) {
        super(activity);
        this.typeface = ImageUtils.loadSemiBoldFont(activity);
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.item_place_order_product;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void bindItem(BaseViewHolder holder, int position, PlaceOrderDetailBean.ProductlistBean data) {
        holder.loadRoundImage(R.id.iv_product_img, data.getImage(), 4);
        holder.setText(R.id.tv_product_name, data.getName());
        // Concatenates the quantity label's resource text and the number with no separator, e.g. a
        // count of 3 appends "3" right after the label.
        holder.setText(R.id.tv_product_num, String.format("%s%d", context.getResources().getString(R.string.num), data.getNum()));
        holder.setText(R.id.tv_product_price, PriceFormat.formatTwoDecimals(data.getPrice()));
        holder.setTypeface(R.id.tv_price_symbol, typeface);
        holder.setTypeface(R.id.tv_product_price, typeface);
        // The divider is hidden only on the final item.
        holder.setVisibility(R.id.view_bottom, position == items.size() - 1 ? View.GONE : View.VISIBLE);

        TextView tvProductDesc = holder.findView(R.id.tv_product_desc);
        List<String> specs = data.getSpecs();
        StringBuilder sb = new StringBuilder();
        // Each spec is followed by a space and the result is not trimmed, e.g. "red" and "L" give
        // "red L ". Null or empty specs set empty text, which clears a recycled row.
        if (specs != null && specs.size() > 0) {
            for (int i = 0; i < specs.size(); i++) {
                sb.append(specs.get(i)).append(" ");
            }
        }
        tvProductDesc.setText(sb.toString());
    }
}
