/*
 * Shows at most two replies under a comment, each rendered as a styled HTML line. Tapping any line
 * notifies replyClickListener and then, after 400 ms, opens the comment detail screen with the
 * current comment and the fromGroupAction flag. setReplies supplies and redraws the data, and
 * setComment supplies what a click opens.
 */
package app.community.adapter;

import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renraria.base_component.mvp.community.bean.CommentVO;
import com.renraria.base_component.mvp.community.bean.ReplyVO;
import com.renraria.community.R;
import com.renraria.community.mvp.ui.CommentDetailNewStyleActivity;

import java.util.List;

public class ReplyPreviewAdapter extends RecyclerView.Adapter<ReplyPreviewAdapter.ReplyViewHolder> {

    /**
     * Null until setReplies runs; getItemCount reports 0 while it is null.
     */
    public List<ReplyVO> replies;
    public ReplyClickListener replyClickListener;
    public CommentVO comment;
    public boolean fromGroupAction;

    public void setComment(CommentVO comment) {
        this.comment = comment;
    }

    public ReplyPreviewAdapter(boolean fromGroupAction) {
        this.fromGroupAction = fromGroupAction;
    }

    public void setReplies(List<ReplyVO> replies) {
        this.replies = replies;
        // notifyDataSetChanged redraws every row, since no finer change information is kept.
        notifyDataSetChanged();
    }

    @Override
    public ReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(parent.getContext(), R.layout.item_posting_comment_new_type_reply, null);
        return new ReplyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ReplyViewHolder holder, int position) {

        ReplyVO replyVO = replies.get(position);
        String html;
        // The "from reply to: content" form needs both the target id and the target name. If
        // either is empty, the line falls back to "from: content".
        if (!TextUtils.isEmpty(replyVO.getTouserid()) && !TextUtils.isEmpty(replyVO.getTousername())) {
            // Reply addressed to another user
            html = "<strong><font color='#232323'>" + escapeHtml(replyVO.getFromusername()) + "</font></strong>" + " " + "" + "回复" + " " +
                    "<strong><font color='#232323'>" + escapeHtml(replyVO.getTousername()) + "</font></strong>" + "：" + escapeHtml(replyVO.getContent());
        } else {
            // Reply without a target user
            html = "<strong><font color='#232323'>" + escapeHtml(replyVO.getFromusername()) + "</font></strong>" + "：" + escapeHtml(replyVO.getContent());
        }
        // Html.fromHtml turns the strong and font tags into bold, colored spans in the TextView.
        holder.getReplyContent().setText(Html.fromHtml(html));
        holder.itemView.setOnClickListener(view -> {
            if (replyClickListener != null) {
                replyClickListener.onReplyClick();
            }
            // The comment field is read when the delayed task runs, 400 ms after the tap, so a
            // setComment call in between changes what opens.
            new Handler().postDelayed(
                    () -> CommentDetailNewStyleActivity.startTarget(view.getContext(), comment, fromGroupAction), 400);
        });
    }

    /**
     * String.valueOf turns a null field into the text null before encoding, so htmlEncode never
     * receives null. The encoding keeps user text from being read as tags by Html.fromHtml.
     */
    private static String escapeHtml(String value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    @Override
    public int getItemCount() {
        // Example: five replies give 2, one reply gives 1, and a null list gives 0.
        if (replies != null) {
            if (replies.size() >= 2) {
                return 2;
            } else {
                return replies.size();
            }
        }
        return 0;
    }

    /**
     * Looks up tv_replyContent once per created holder so that each bind reuses it.
     */
    public class ReplyViewHolder extends RecyclerView.ViewHolder {

        public TextView replyContent;

        public ReplyViewHolder(View itemView) {
            super(itemView);
            replyContent = (TextView) itemView.findViewById(R.id.tv_replyContent);
        }

        public TextView getReplyContent() {
            return replyContent;
        }
    }

    /**
     * The click handler reads this field at tap time, so it may be set before or after binding.
     */
    public void setReplyClickListener(ReplyClickListener replyClickListener) {
        this.replyClickListener = replyClickListener;
    }

    public interface ReplyClickListener {
        /**
         * Reply to click events
         */
        void onReplyClick();
    }

}
