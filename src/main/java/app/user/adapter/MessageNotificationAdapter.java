/*
 * Binds notification messages to rows showing title, content, minute-level send time and a details
 * label. The avatar image is the same for every row and is chosen by an adapter-wide flag rather
 * than by the item.
 */
package app.user.adapter;

import android.app.Activity;
import android.view.View;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.util.DateFormatter;
import app.util.ObjectUtils;

import com.renraria.user.R;
import com.renraria.user.mvp.bean.message.MessageNotificationBean;

public class MessageNotificationAdapter extends BaseRecyclerAdapter<MessageNotificationBean> {
    /**
     * Read on every bind. Changing it through setRenraRia affects only rows bound afterwards,
     * since the setter does not notify the adapter.
     */
    public boolean isRenraRia;

    public MessageNotificationAdapter(Activity activity) {
        super(activity);
    }

    public void setRenraRia(boolean renraRia) {
        isRenraRia = renraRia;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_message_notification;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, MessageNotificationBean data) {
        // Only isread equal to 1 counts as read and gets the white background; 0 or any other
        // value gets the grey one.
        holder.setBackgroundColor(R.id.cl_item_view, data.getIsread() == 1 ?
                activity.getResources().getColor(R.color.white) : activity.getResources().getColor(R.color.color_F5F5F5));
        holder.loadResourceImage(R.id.iv_avatar, isRenraRia ?
                R.drawable.icon_brick_stock : R.drawable.icon_activity);
        holder.setText(R.id.tv_title, data.getTitle());
        // The view-details label is hidden when ObjectUtils.isEmpty4 reports the link as empty.
        holder.setVisibility(R.id.tv_view_details, ObjectUtils.isEmpty4(data.getLink()) ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_time, DateFormatter.formatDateMinute(data.getSendtime()));
        holder.setText(R.id.tv_content, data.getContent());
    }
}
