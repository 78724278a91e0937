/*
 * Binds shipping addresses with receiver, phone, address and a default marker. It forwards taps on
 * set-default, edit and delete, and removes entries by position.
 */
package app.user.adapter;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import com.renraria.user.R;
import com.renraria.user.mvp.bean.order.ShipAddressBean;

public class ShipAddressAdapter extends BaseRecyclerAdapter<ShipAddressBean> {

    /**
     * Returns true only when the sole remaining address is cleared. Removing one of several, or
     * passing an out-of-range position, returns false.
     */
    public boolean deleteItem(int position) {
        if (position >= 0 && position < getItems().size()) {
            // The one-item case clears the list and redraws everything instead of animating a
            // single removal.
            if (getItems().size() == 1) {
                getItems().clear();
                notifyDataSetChanged();
                return true;
            }
            getItems().remove(position);
            notifyItemRemoved(position);
            // Rebinds every row from the removed index onward so their stored positions shift
            // down, e.g. removing index 1 of 5 rebinds range (1, 3).
            notifyItemRangeChanged(position, getItemCount() - position);
        }
        return false;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_address_management;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final int position, final ShipAddressBean data) {
        holder.setText(R.id.tv_name, data.getReceiver());
        holder.setText(R.id.tv_phone_num, data.getMobile());
        holder.setText(R.id.tv_address, data.getAddress());
        holder.setSelected(R.id.tv_set_default, data.getIsdefault());
        bindChildClick(R.id.tv_set_default, holder, position, data);
        bindChildClick(R.id.tv_edit, holder, position, data);
        bindChildClick(R.id.tv_delete, holder, position, data);
    }


}
