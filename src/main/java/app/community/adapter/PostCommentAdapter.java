/*
 * Binds post comments, where each row holds its own nested list of replies shown by a
 * ReplyAdapter. bindItem creates a fresh ReplyAdapter on each bind and records it in replyAdapters
 * at the row position, so callers can reach a comment's reply list through getReplyAdapter. Taps
 * on a reply's content reach OnReplyItemClickListener with the comment position, and a payload of
 * 1 refreshes only the like views without rebuilding the replies.
 */
package app.community.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renraria.base_component.mvp.community.bean.ReplyVO;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.PostingCommentVO;
import com.renraria.community.mvp.ui.mine.PersonalHomepageActivity;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.util.DateFormatter;
import app.util.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class PostCommentAdapter extends BaseRecyclerAdapter<PostingCommentVO> {
    /**
     * The entry at a comment position is replaced on every bindItem call, rebinds included, so
     * indexes follow row position.
     */
    public List<ReplyAdapter> replyAdapters = new ArrayList<>();

    /**
     * Throws IndexOutOfBoundsException for a position never bound, and can return null for a
     * padded slot whose row has not been bound yet.
     */
    public ReplyAdapter getReplyAdapter(int position) {
        return replyAdapters.get(position);
    }

    public PostCommentAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_post_common_comment;
    }

    public OnReplyItemClickListener replyClickListener;

    public void setOnReplyItemClickListener(OnReplyItemClickListener replyClickListener) {
        this.replyClickListener = replyClickListener;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, PostingCommentVO item) {


        List<ReplyVO> replies = item.getReplylist();
        // The number of replies carried inline, or 0 when the list is null.
        int size = replies != null && replies.size() != 0 ? replies.size() : 0;
        // Replies not shown inline: a replycount of 5 with 2 inline gives 3, which fills the
        // expand text below. Only an exact 0 hides the expand row.
        int moreNum = item.getReplycount() - size;

        holder.loadPlaceholderImage(R.id.iv_user_avatar, item.getUserimgurl());
        // 无论 identity 为何值，iv_user_vip 都显示
        holder.setVisibility(R.id.iv_user_vip, View.VISIBLE);
        holder.setText(R.id.tv_user_name, item.getUsername());
        holder.setText(R.id.tv_comment_time, DateFormatter.formatDateTime(DateFormatter.parseToMillis(item.getCommenttime())));
        holder.setText(R.id.tv_comment_content, item.getContent());
        holder.setText(R.id.tv_like_comment, FormatUtils.formatCount999(item.getAttitudecount()));

        // attitudestatus 为 3 时选中点赞状态
        holder.setSelected(R.id.tv_like_comment, item.getAttitudestatus() == 3);
        holder.setSelected(R.id.iv_like_comment, item.getAttitudestatus() == 3);

        holder.setVisibility(R.id.tv_like_comment, item.getAttitudecount() == 0 ? View.GONE : View.VISIBLE);

        holder.setVisibility(R.id.tv_expand_more_reply, moreNum == 0 ? View.GONE : View.VISIBLE);

        holder.setText(R.id.tv_expand_more_reply, String.format(activity.getResources().getString(R.string.community_expand_more_reply), moreNum));
        RecyclerView rv_reply = holder.findView(R.id.rv_reply);
        final ReplyAdapter replyAdapter = new ReplyAdapter(activity);
        // Pads with nulls up to position so that set works even when rows bind out of order;
        // binding position 4 into an empty list adds five slots.
        while (replyAdapters.size() <= position) {
            replyAdapters.add(null);
        }
        replyAdapters.set(position, replyAdapter);
        // The new adapter is stored even for a comment with no replies, but it is only attached to
        // the RecyclerView when replies exist.
        if (null != replies && replies.size() > 0) {
            rv_reply.setVisibility(View.VISIBLE);
            rv_reply.setLayoutManager(new LinearLayoutManager(activity));
            rv_reply.setAdapter(replyAdapter);

            replyAdapter.addItems(replies);
            replyAdapter.notifyDataSetChanged();

            // Only taps on a reply's content are forwarded, with the comment position captured at
            // bind time.
            replyAdapter.setOnItemChildClickListener((childView, childHolder, childPosition, childItem) -> {
                if (childView.getId() == R.id.tv_reply_content) {
                    if (replyClickListener != null) {
                        replyClickListener.onReplyClick(replyAdapter, position, childItem);
                    }
                }
            });
        } else {
            rv_reply.setVisibility(View.GONE);
        }

        // The avatar and the name open the commenter's homepage directly rather than through the
        // child-click listener.
        holder.findView(R.id.iv_user_avatar).setOnClickListener(v ->
                PersonalHomepageActivity.startTarget(activity, item.getUserid())
        );
        holder.findView(R.id.tv_user_name).setOnClickListener(v ->
                PersonalHomepageActivity.startTarget(activity, item.getUserid())
        );

        bindChildClick(R.id.tv_expand_more_reply, holder, position, item);
        bindChildClick(R.id.cl_like_comment, holder, position, item);
        bindChildClick(R.id.tv_comment_content, holder, position, item);
    }

    /**
     * With no payload this falls back to the two-argument onBindViewHolder. Otherwise the first
     * payload must be an Integer; value 1 updates the like text, selection and visibility without
     * recreating the reply adapter, and other values change nothing.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int type = (Integer) payloads.get(0);
            PostingCommentVO item = getItem(position);
            if (type == 1) {
                holder.setText(R.id.tv_like_comment, FormatUtils.formatCount999(item.getAttitudecount()));
                // attitudestatus 为 3 时选中点赞状态
                holder.setSelected(R.id.iv_like_comment, item.getAttitudestatus() == 3);
                holder.setSelected(R.id.tv_like_comment, item.getAttitudestatus() == 3);
                holder.setVisibility(R.id.tv_like_comment, item.getAttitudecount() == 0 ? View.GONE : View.VISIBLE);
            }
        }
    }

    //回复点击器
    public interface OnReplyItemClickListener {
        /**
         * Receives the reply list's adapter, the position of the comment that holds it, and the
         * tapped reply.
         */
        void onReplyClick(ReplyAdapter replyAdapter, int position, ReplyVO item);
    }
}
