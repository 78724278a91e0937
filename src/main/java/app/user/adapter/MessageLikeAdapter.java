/*
 * Binds like messages to rows: the sender's avatar, badge, name, content and send time, plus the
 * liked post's rounded thumbnail with a play marker when the post is a video. Unread rows get a
 * grey background rather than white, and taps on the avatar or name are forwarded with position
 * and item through bindChildClick.
 */
package app.user.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import app.image.ImageLoader3;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.util.DateFormatter;

import com.renraria.user.R;
import com.renraria.user.mvp.bean.message.MessageLikeBean;

public class MessageLikeAdapter extends BaseRecyclerAdapter<MessageLikeBean> {

    public MessageLikeAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_message_like_list;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final int position, final MessageLikeBean data) {
        ImageView ivAvatar = holder.findView(R.id.iv_avatar);
        ImageLoader3.getInstance().showRoundImage(activity, data.getImageurl(), ivAvatar, 1f,
                activity.getResources().getColor(R.color.color_cccccc));
        // Identity 0 hides the badge and any other value shows it; this is set on every bind, so
        // recycled rows do not keep an old state.
        if (data.getIdentity() == 0) {
            holder.setVisibility(R.id.iv_head_v, View.GONE);
        } else {
            holder.setVisibility(R.id.iv_head_v, View.VISIBLE);
        }

        holder.setText(R.id.tv_username, data.getNickname());
        holder.setText(R.id.tv_content, data.getContent());
        holder.setText(R.id.tv_time, DateFormatter.formatSmart(data.getSendtime()));
        holder.itemView.setBackgroundColor(Color.parseColor(data.isIsread() ? "#ffffff" : "#f5f5f5"));

        ImageView ivPostImage = holder.findView(R.id.iv_post_image);
        ImageLoader3.getInstance().showRoundedCornersImage(activity, data.getTargetimgurl(), ivPostImage, 6f);
        // Only posting type 1 shows the play marker.
        holder.setVisibility(R.id.iv_video_play, data.getPostingtype() == 1 ? View.VISIBLE : View.GONE);
        bindChildClick(R.id.iv_avatar, holder, position, data);
        bindChildClick(R.id.tv_username, holder, position, data);
    }
}
