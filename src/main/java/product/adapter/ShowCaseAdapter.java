/*
 * Binds showcase rows with image, article number, name, purchase price, quantity held and an
 * out-of-print marker. Taps on the delete icon go through bindChildClick, which leaves removal to
 * the caller.
 */
package product.adapter;

import android.app.Activity;
import android.view.View;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.format.PriceFormat;

import com.renraria.base_component.mvp.bean.ShowCaseVO;
import com.renraria.product.R;

/**
 * 货物展示list adapter
 */
public class ShowCaseAdapter extends BaseRecyclerAdapter<ShowCaseVO> {

    public ShowCaseAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_show_case;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, ShowCaseVO item) {
        holder.loadImage(R.id.iv_wish_goods_image, item.getImage());
        holder.setText(R.id.tv_goods_number, item.getArtno());
        holder.setText(R.id.tv_goods_name, item.getName());
        // The price is formatted with two decimals and then placed into a string resource
        // template.
        holder.setText(R.id.tv_purchased_price, activity.getResources().getString(R.string.show_case_purchased_value, PriceFormat.formatTwoDecimals(item.getPrice())));
        holder.setText(R.id.tv_number_of_holdings, activity.getResources().getString(R.string.show_case_number_of_holdings, item.getNum()));
        // The out-of-print marker is shown only when the item reports that state, and hidden
        // otherwise so recycled rows do not keep it.
        holder.setVisibility(R.id.iv_out_of_print, item.isOutofprint() ? View.VISIBLE : View.GONE);
        bindChildClick(R.id.iv_delete, holder, position, item);
    }
}
