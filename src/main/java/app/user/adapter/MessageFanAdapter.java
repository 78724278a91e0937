/*
 * Binds follower messages to rows with avatar, name, content, send time and a follow button whose
 * selected state and label come from the item's status. Unread rows are marked by both the item
 * view's selected state and a grey background. Taps on the follow button are forwarded through
 * bindChildClick.
 */
package app.user.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader3;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.util.DateFormatter;

import com.renraria.user.R;
import com.renraria.user.mvp.bean.message.MessageFanBean;

public class MessageFanAdapter extends BaseRecyclerAdapter<MessageFanBean> {

    public MessageFanAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_message_fan_list;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final int position, final MessageFanBean data) {
        ImageView ivAvatar = holder.findView(R.id.iv_avatar);
        ImageLoader3.getInstance().showRoundImage(activity, data.getImageurl(), ivAvatar, 1f,
                activity.getResources().getColor(R.color.color_cccccc));
        holder.setText(R.id.tv_username, data.getNickname());
        holder.setText(R.id.tv_content, data.getContent());
        holder.setText(R.id.tv_time, DateFormatter.formatSmart(data.getSendtime()));
        holder.itemView.setSelected(!data.isIsread());
        holder.itemView.setBackgroundColor(Color.parseColor(data.isIsread() ? "#ffffff" : "#f5f5f5"));
        TextView tvStar = holder.findView(R.id.tv_star);
        int status = data.getStatus();
        // Status 0 leaves the button unselected with the not-following label, and 1 and 2 select
        // it with the following and mutual labels. Any other value selects it but falls through to
        // the not-following label.
        tvStar.setSelected(status != 0);
        if (status == 1) {
            tvStar.setText(activity.getResources().getString(R.string.message_focus));
        } else if (status == 2) {
            tvStar.setText(activity.getResources().getString(R.string.message_focus_each_other));
        } else {
            tvStar.setText(activity.getResources().getString(R.string.message_no_focus));
        }
        bindChildClick(R.id.tv_star, holder, position, data);
        // Identity 0 hides the badge; any other value shows it.
        if (data.getIdentity() == 0) {
            holder.setVisibility(R.id.iv_head_v, View.GONE);
        } else {
            holder.setVisibility(R.id.iv_head_v, View.VISIBLE);
        }
    }
}
