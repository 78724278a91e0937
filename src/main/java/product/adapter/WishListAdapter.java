/*
 * Lists wish-list entries. Items with itemtype 0 become TYPE_ITEM rows that use item_wish_list and
 * show an image, article number, name and delete control. Every other item becomes TYPE_OTHER and
 * uses the base holder, which bindItem leaves unbound.
 */
package product.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.renraria.base_component.mvp.bean.WishListBean;
import com.renraria.product.R;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

public class WishListAdapter extends BaseRecyclerAdapter<WishListBean> {


    public WishListAdapter(Activity context) {
        super(context);
    }

    /**
     * These values are public static and not final, and getItemViewType, onCreateViewHolder and
     * bindItem all compare against them, so reassigning one changes all three.
     */
    public static int TYPE_OTHER = -1;
    public static int TYPE_ITEM = 0;

    @Override
    public int getItemLayoutId() {
        return R.layout.item_add_into_wish_list;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, WishListBean item) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            holder.loadImage(R.id.iv_wish_goods_image, item.getImage());
            holder.setText(R.id.tv_goods_number, item.getArtno());
            holder.setText(R.id.tv_goods_name, item.getName());
            // Delete taps go through the base bindChildClick with this row's position and item.
            bindChildClick(R.id.iv_delete,holder,position,item);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if (viewType == TYPE_ITEM) {
            holder = BaseViewHolder.newInstance(activity
                    , inflateItemView(R.layout.item_wish_list, parent));
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        WishListBean item = getItem(position);
        if (item.getItemtype() == 0) {
            return TYPE_ITEM;
        } else {
            return TYPE_OTHER;
        }
    }
}
