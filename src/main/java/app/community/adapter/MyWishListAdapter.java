/*
 * Shows images of wish-list goods, loading each item's image into its row.
 */
package app.community.adapter;

import android.app.Activity;

import com.renraria.base_component.mvp.bean.WishListBean;
import com.renraria.community.R;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

public class MyWishListAdapter extends BaseRecyclerAdapter<WishListBean> {

    public MyWishListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemCount() {
        // Caps the list at four rows: with seven wish items only the first four are bound, while
        // fewer items show as many rows as there are.
        return Math.min(getItems().size(), 4);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_my_wish_list;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, WishListBean item) {
        holder.loadImage(R.id.iv_wish_goods, item.getImage());
    }
}
