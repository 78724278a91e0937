/*
 * Binds product comment rows, each with author info, time, content, like state and a nested list
 * of replies. Every full bind builds a new ReplyAdapter for the row and records it in
 * replyAdapters at that row's position, so callers can fetch the reply list for a comment later.
 * Taps on a reply's text go to replyClickListener together with the comment position. Other taps
 * are routed through bindChildClick or open a profile page. A partial rebind with payload 1
 * refreshes only the like views, which avoids rebuilding the reply list.
 */
package product.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.util.DateFormatter;
import app.util.FormatUtils;

import com.renraria.base_component.mvp.community.bean.ReplyVO;
import com.renraria.product.R;
import com.renraria.product.mvp.bean.ProductCommentVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评论adapter
 */
public class ProductCommentAdapter extends BaseRecyclerAdapter<ProductCommentVO> {
    /**
     * Holds the reply adapter last bound at each adapter position, so an index here follows
     * adapter position.
     */
    public List<ReplyAdapter> replyAdapters = new ArrayList<>();
    /**
     * Optional receiver for reply text taps; it is checked for null at tap time, so it can be set
     * after binding.
     */
    public ReplyClickListener replyClickListener;

    /**
     * Returns null for a position that was padded but never bound, and ArrayList throws for a
     * position past the list's end.
     */
    public ReplyAdapter getReplyAdapter(int position) {
        return replyAdapters.get(position);
    }

    public ProductCommentAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_product_common_comment;
    }

    public void setOnReplyItemClickListener(ReplyClickListener listener) {
        this.replyClickListener = listener;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final int position, final ProductCommentVO item) {
        try {
            if (item != null) {
                final List<ReplyVO> replylist = item.getReplylist();
                int replyShowCount = 0;
                if(replylist != null && replylist.size() != 0) {
                    replyShowCount = replylist.size();
                }
                // Counts replies not shown inline. With replycount 5 and 2 replies in the list,
                // the result is 3, and the expand text is shown with that number.
                int replyActionCount = item.getReplycount() - replyShowCount;
                holder.loadPlaceholderImage(R.id.iv_user_avatar, item.getUserimgurl());
                holder.setText(R.id.tv_user_name, item.getUsername());
                // The comment time string is parsed to milliseconds and then formatted again for
                // display.
                holder.setText(R.id.tv_comment_time, DateFormatter.formatDateTime(DateFormatter.parseToMillis(item.getCommenttime())));
                holder.setText(R.id.tv_comment_content, item.getContent());
                holder.setVisibility(R.id.iv_vip, item.getIdentity() != 0 ? View.VISIBLE : View.GONE);
                String likeCount = FormatUtils.formatCount999(item.getAttitudecount());
                holder.setText(R.id.tv_like_comment, likeCount);
                holder.setSelected(R.id.tv_like_comment, item.getAttitudestatus() == 3);
                holder.setSelected(R.id.iv_like_comment, item.getAttitudestatus() == 3);

                // A count of zero hides the expand-more text.
                holder.setVisibility(R.id.tv_expand_more_reply, replyActionCount == 0 ? View.GONE : View.VISIBLE);
                holder.setText(R.id.tv_expand_more_reply,
                        String.format(activity.getResources().getString(R.string.community_expand_more_reply
                        ), replyActionCount));

                final RecyclerView replyRecyclerView = holder.findView(R.id.rv_reply);
                final ReplyAdapter replyAdapter = new ReplyAdapter(activity);
                // Pads with nulls so set() at this position cannot go out of range. For example,
                // binding position 4 first leaves slots 0 to 3 null until those rows are bound.
                while (replyAdapters.size() <= position) {
                    replyAdapters.add(null);
                }
                // A rebind replaces the adapter recorded for this position, so the stored entry
                // always matches the newest reply list bound there.
                replyAdapters.set(position, replyAdapter);
                if (replylist != null && replylist.size() > 0) {
                    replyRecyclerView.setVisibility(View.VISIBLE);
                    replyRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    // Nested scrolling and focus are turned off so the inner list does not scroll
                    // by itself or take focus from the outer list.
                    replyRecyclerView.setNestedScrollingEnabled(false);
                    replyRecyclerView.setFocusable(false);
                    replyRecyclerView.setAdapter(replyAdapter);
                    replyAdapter.addItems(replylist);
                    replyAdapter.notifyDataSetChanged();
                    replyAdapter.setOnItemChildClickListener(new OnItemChildClickListener<ReplyVO>() {
                        @Override
                        public void onItemChildCLick(View childView, BaseViewHolder holder, int pos, ReplyVO item) {
                            if (childView.getId() == R.id.tv_reply_content) {
                                if (replyClickListener != null) {
                                    // Passes the comment's position rather than the reply's pos,
                                    // together with the reply adapter and the tapped reply.
                                    replyClickListener.onReplyClick(replyAdapter, position, item);
                                }
                            }
                        }
                    });

                } else {
                    replyRecyclerView.setVisibility(View.GONE);
                }
                holder.findView(R.id.iv_user_avatar).setOnClickListener(v -> {
                    navigateProfile(item.getUserid());
                });

                holder.findView(R.id.tv_user_name).setOnClickListener(v -> {
                    navigateProfile(item.getUserid());
                });

                bindChildClick(R.id.tv_expand_more_reply, holder, position, item);
                bindChildClick(R.id.cl_like_comment, holder, position, item);
                bindChildClick(R.id.tv_comment_content, holder, position, item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // An empty payload means a full bind through the two-argument overload; any payload means
        // a partial update.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read, and it must be an Integer or the cast throws. Values
            // other than 1 update nothing.
            int type = (int) payloads.get(0);
            ProductCommentVO commentVO = getItem(position);
            if (type == 1) {//点赞
                holder.setText(R.id.tv_like_comment, FormatUtils.formatCount999(commentVO.getAttitudecount()));
                holder.setSelected(R.id.iv_like_comment, commentVO.getAttitudestatus() == 3);
                holder.setSelected(R.id.tv_like_comment, commentVO.getAttitudestatus() == 3);
            }
        }
    }


    /**
     * Ignores a null or empty uid; otherwise it routes to the personal home page with the uid as
     * an extra.
     */
    public final void navigateProfile(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        ARouter.getInstance().build("/community2/path_personal_home_page")
                .withString("uid", uid)
                .navigation(context);
    }

    public interface ReplyClickListener {
        void onReplyClick(ReplyAdapter adapter, int position, ReplyVO item);
    }
}
