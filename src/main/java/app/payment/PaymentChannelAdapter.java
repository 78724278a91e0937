/*
 * Lists payment channels with a single selection marker and tracks the chosen channel's id and
 * type for the caller. Selection is stored as positions. The id and type are captured while the
 * selected row is bound, so getSelectedId and getSelectedType reflect a selection only after that
 * row has been bound.
 */
package app.payment;

import android.widget.ImageView;
import android.widget.TextView;

import com.renraria.base_component.R;
import com.renraria.base_component.commonmodule.bean.pay.PayChannelListBean;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

public class PaymentChannelAdapter extends BaseRecyclerAdapter<PayChannelListBean> {

    public int lastSelectedPosition = -1;
    public int selectedPosition = -1;
    public int selectedId;
    /**
     * Stays -99 until a selected row has been bound.
     */
    public int selectedType = -99;

    @Override
    public int getItemLayoutId() {
        return R.layout.item_payment_channel_list;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, PayChannelListBean payChannelBean) {
        TextView iconNameView = holder.findView(R.id.tv_paymentWayName);
        ImageView selectIcon = holder.findView(R.id.iv_selectIcon);
        iconNameView.setText(payChannelBean.getName());
        int type = payChannelBean.getType();
        // Types other than 0 and 1 keep resId 0, which leaves the text with no left drawable.
        int resId = 0;
        if (type == 0) {
            resId = R.drawable.logo_alipay;
        } else if (type == 1) {
            resId = R.drawable.logo_wechat;
        }
        iconNameView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        //第一次加载，默认第一项为选中状态
        if (position == 0 && selectedPosition < 0) {
            // Runs only on a bind of row 0 while nothing is selected, so row 0 becomes the
            // default; later binds leave an existing selection alone.
            selectedPosition = position;
            lastSelectedPosition = position;
        }
        boolean isPicked = selectedPosition == position;
        if (isPicked) {
            selectedType = type;
            selectedId = payChannelBean.getId();
        }
        selectIcon.setSelected(isPicked);
    }

    public int getSelectedType() {
        return selectedType;
    }

    public int getSelectedId() {
        return selectedId;
    }

    public void setSelectedPosition(int position) {
        // Ignores out-of-range positions and reselecting the current row. Both the new and the
        // previous rows are rebound. For example, moving from 0 to 2 refreshes rows 2 and 0, and
        // the bind of row 2 updates the stored id and type.
        if (position >= 0 && position < getItemCount() && selectedPosition != position) {
            selectedPosition = position;
            notifyItemChanged(selectedPosition);
            notifyItemChanged(lastSelectedPosition);
            lastSelectedPosition = selectedPosition;
        }
    }
}
