/*
 * Binds a list of posting comments into item_posting_comment rows: author, round avatar, relative
 * time, like state and count, content, reply count, a nested reply preview list and a badge. A tap
 * on the row, avatar or name first notifies the optional OnReplyClickListener, then opens the
 * comment detail screen or the author's homepage 400 ms later. Taps on the statement area go
 * through CommentClickListener to OnItemChildClickListener with the bind-time position, comment
 * and holder. Each holder builds its ReplyPreviewAdapter once, and every bind hands it a fresh
 * CommentVO and the row's reply list. addComments and addCommentFirst change the list without
 * notifying the adapter, so their callers must notify; setComments replaces the list and calls
 * notifyDataSetChanged.
 */
package app.community.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.renraria.base_component.mvp.community.bean.CommentVO;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.PostingCommentVO;
import com.renraria.community.mvp.ui.CommentDetailNewStyleActivity;
import com.renraria.community.mvp.ui.mine.PersonalHomepageActivity;

import app.image.ImageLoader3;
import app.util.DateFormatter;
import app.util.FormatUtils;
import app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论页
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    /**
     * Context for image loading and for starting the detail and homepage screens from the click
     * handlers.
     */
    public Activity activity;
    /**
     * Only the value 3 matters in this class: it becomes the boolean flag passed to the detail
     * screen and to every ReplyPreviewAdapter.
     */
    public int commentType;
    /**
     * Stays null until the first add or set call; getItemCount and getComment treat null as an
     * empty list.
     */
    public List<PostingCommentVO> comments;
    public OnItemChildClickListener childClickListener;
    public OnReplyClickListener replyClickListener;

    /**
     * Returns null when there is no list or position >= size; position must not be negative,
     * because List.get would throw.
     */
    public PostingCommentVO getComment(int position) {
        return comments != null && position < comments.size() ? comments.get(position) : null;
    }

    public void setListener(OnItemChildClickListener listener) {
        this.childClickListener = listener;
    }


    /**
     * The constructor does not create the comment list; the first add or set call does.
     */
    public CommentAdapter(Activity activity, int commentType) {
        this.activity = activity;
        this.commentType = commentType;
    }


    /**
     * Appends to the end, creating the list on first use; the argument must be non-null for
     * addAll, and the caller must notify the adapter of the inserted range.
     */
    public void addComments(List<PostingCommentVO> comments) {
        if (this.comments == null) {
            this.comments = new ArrayList<>();
        }
        this.comments.addAll(comments);
    }


    /**
     * Keeps the caller's list object itself, so later addComments or addCommentFirst calls change
     * that same list.
     */
    public void setComments(List<PostingCommentVO> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    /**
     * Inserts at index 0 and shifts every existing comment down by one; no notification is sent,
     * so the caller must report the insertion.
     */
    public void addCommentFirst(PostingCommentVO comment) {
        if (this.comments == null) {
            this.comments = new ArrayList<>();
        }
        this.comments.add(0, comment);
    }


    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_posting_comment, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        // RecyclerView only binds positions below getItemCount, so the list is non-null here.
        PostingCommentVO vo = comments.get(position);

        holder.nameText.setText(vo.getUsername());
        // 头像
        ImageLoader3.getInstance().showRoundImage(activity, vo.getUserimgurl(), holder.userAvatar, 1.0F, Color.parseColor("#f0f0f0"));
        // 时间
        holder.timeText.setText(DateFormatter.formatRelativeDefault(vo.getCommenttime()));
        // 态度
        holder.attitudeIcon.setSelected(vo.getAttitudestatus() == 3);
        // 点赞数
        holder.attitudeCountText.setText(FormatUtils.formatCount999(vo.getAttitudecount()));
        // 内容
        holder.contentText.setText(vo.getContent());
        // 回复数
        holder.replyCountText.setText(ResourceUtil.getFormattedStringById(R.string.community_reply_count, vo.getReplycount()));
        // The reply count label shows only from 3 replies up: 2 replies hides it, 3 shows it.
        holder.replyCountText.setVisibility(vo.getReplycount() >= 3 ? View.VISIBLE : View.GONE);

        // 预览回复
        if (vo.getReplylist() != null && vo.getReplylist().size() > 0) {
            // A null reply list counts as empty and hides the preview area.
            holder.replyLayout.setVisibility(View.VISIBLE);
        } else {
            holder.replyLayout.setVisibility(View.GONE);
        }

        // 大V
        if (vo.getIdentity() == 0) {
            // Identity 0 hides the badge; any other value shows it.
            holder.headVIcon.setVisibility(View.GONE);
        } else {
            holder.headVIcon.setVisibility(View.VISIBLE);
        }

        // Copy of the row's comment. The detail screen and the reply preview adapter both receive
        // it, and the row click lambda captures it.
        CommentVO commentVo = new CommentVO(
                vo.getCommentid(),
                vo.getUserid(),
                vo.getUsername(),
                vo.getUserimgurl(),
                vo.getCommenttime(),
                vo.getContent(),
                vo.getAttitudestatus(),
                vo.getAttitudecount(),
                vo.getIdentity());
        // The comment type isn't a constructor argument, so it is set afterwards.
        commentVo.setCommenttype(vo.getCommenttype());
        commentVo.setAttitudecount(vo.getAttitudecount());

        // Listeners are set again on every bind so that a recycled holder opens the comment it now
        // shows, not the one it showed before.
        holder.itemView.setOnClickListener(view -> {
            if (null != replyClickListener) {
                replyClickListener.onReplyClick();
            }
            // The Handler uses the main looper because binding and clicks run on the UI thread;
            // the launch waits 400 ms after the reply listener is notified.
            new Handler().postDelayed(() -> CommentDetailNewStyleActivity.startTarget(activity, commentVo, commentType == 3), 400);
        });

        holder.userAvatar.setOnClickListener(view -> {
            if (null != replyClickListener) {
                replyClickListener.onReplyClick();
            }
            // Opens the homepage of the comment's author by user id.
            new Handler().postDelayed(() -> PersonalHomepageActivity.startTarget(activity, vo.getUserid()), 400);
        });

        holder.nameText.setOnClickListener(view -> {
            if (null != replyClickListener) {
                replyClickListener.onReplyClick();
            }
            // Same action as the avatar tap.
            new Handler().postDelayed(() -> PersonalHomepageActivity.startTarget(activity, vo.getUserid()), 400);
        });

        // 预览回复列表
        holder.replyAdapter.setComment(commentVo);
        // Passes the comment's own reply list, which may be null.
        holder.replyAdapter.setReplies(vo.getReplylist());

        // Captures the position at bind time; it is only refreshed when the row is bound again.
        CommentClickListener clickListener = new CommentClickListener(position, vo, holder);
        holder.statementLayout.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        // Zero when no list has been set or added yet.
        return comments != null ? comments.size() : 0;
    }

    /**
     * An inner class, so each holder reads the adapter's commentType and replyClickListener.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public ImageView userAvatar;
        public TextView nameText;
        public TextView timeText;
        public TextView contentText;
        public LinearLayout replyLayout;
        public TextView replyCountText;
        public RelativeLayout statementLayout;
        public TextView attitudeCountText;
        public ImageView attitudeIcon;
        public ImageView headVIcon;
        public ReplyPreviewAdapter replyAdapter;

        public CommentViewHolder(View itemView) {
            super(itemView);

            userAvatar = itemView.findViewById(R.id.iv_userImage);
            nameText = itemView.findViewById(R.id.tv_name);
            timeText = itemView.findViewById(R.id.tv_time);
            contentText = itemView.findViewById(R.id.tv_comment);
            replyLayout = itemView.findViewById(R.id.ll_reply);
            replyCountText = itemView.findViewById(R.id.tv_replyCount);
            attitudeCountText = itemView.findViewById(R.id.tv_attitudeCount);
            attitudeIcon = itemView.findViewById(R.id.iv_attitude);
            statementLayout = itemView.findViewById(R.id.view_statement);
            headVIcon = itemView.findViewById(R.id.iv_head_v);

            // Single-column vertical staggered layout for the reply previews; it is not focusable.
            RecyclerView replyRecyclerView = itemView.findViewById(R.id.replyRv);
            replyRecyclerView.setFocusable(false);
            replyRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            // commentType is read when the holder is created, so changing it later does not affect
            // holders that already exist.
            replyAdapter = new ReplyPreviewAdapter(commentType == 3);
            replyRecyclerView.setAdapter(replyAdapter);
            // Reply taps inside the preview only notify the listener, and the listener is read at
            // tap time, so one set after creation still gets them.
            replyAdapter.setReplyClickListener(() -> {
                if (null != replyClickListener) {
                    replyClickListener.onReplyClick();
                }
            });
        }
    }

    public interface OnItemChildClickListener {
        /**
         * Receives statement-area clicks with the view, bind-time position, comment and holder.
         */
        void click(View v, int position, PostingCommentVO comment, CommentViewHolder holder);
    }

    public interface OnReplyClickListener {
        /**
         * Called before any navigation a row starts, and on reply preview taps.
         */
        void onReplyClick();
    }

    /**
     * Holds the values captured at bind time and forwards them on click.
     */
    public class CommentClickListener implements View.OnClickListener {
        public int position;
        public PostingCommentVO comment;
        public CommentViewHolder holder;

        public CommentClickListener(int position, PostingCommentVO comment, CommentViewHolder holder) {
            this.position = position;
            this.comment = comment;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // With no listener set, statement taps are ignored.
            if (childClickListener != null) {
                childClickListener.click(v, position, comment, holder);
            }
        }
    }
}
