/*
 * Shows a fixed strip of seven sign-in days from SignInBean.ListBean items using two row layouts.
 * Positions 1, 3 and 6 get view type 1 and the base adapter's reward layout from getItemLayoutId.
 * Every other position gets type 0 and the item_signin_nomal layout. bindItem fills each holder
 * according to its type, and the checked-in state is shown through the selected state of the icon
 * and the container.
 */
package app.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.renraria.main.R;
import com.renraria.main.mvp.bean.main.SignInBean;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

public class SignInRewardAdapter extends BaseRecyclerAdapter<SignInBean.ListBean> {
    public SignInRewardAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_signin_reward;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, SignInBean.ListBean item) {
        if (holder.getItemViewType() == 0) {
            holder.setSelected(R.id.iv_icon,item.isCheckin());
            holder.setText(R.id.tv_day,item.getText());
            holder.setSelected(R.id.cl_item,item.isCheckin());
        } else {
            holder.setText(R.id.tv_reward,item.getRewardtext());
            holder.setText(R.id.tv_day,item.getText());
            // The bottom divider is hidden only on the last entry of items.
            holder.setVisibility(R.id.view_bottom,position == items.size() - 1 ? View.GONE : View.VISIBLE);
            // Position 6 gets the suit selector and the other reward positions, 1 and 3, get the
            // coupon selector.
            holder.setImageDrawable(R.id.iv_icon,position == 6 ? context.getResources().getDrawable(R.drawable.selector_suit) :context.getResources().getDrawable(R.drawable.selector_coupon));
            holder.setSelected(R.id.iv_icon,item.isCheckin());
            holder.setSelected(R.id.cl_item,item.isCheckin());
        }
    }

    @Override
    public int getItemCount() {
        // Always 7 rows, whatever the size of items.
        return 7;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return BaseViewHolder.newInstance(activity, fragment, inflateItemView(R.layout.item_signin_nomal, parent));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 1 || position == 3 || position == 6) {
            return 1;
        } else {
            return 0;
        }
    }
}
