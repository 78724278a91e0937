/*
 * Binds each reply under a comment: the avatar and name link to the replier's homepage, and
 * bindReplyContent shows the text. When the reply targets someone, the text starts with 回复 name：,
 * and the name is a bold, dark link to that user. Taps on the content go to the child-click
 * listener, which PostCommentAdapter hooks.
 */
package app.community.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.renraria.base_component.mvp.community.bean.ReplyVO;
import com.renraria.base_component.widgets.ClickSpanTextView;
import com.renraria.community.R;
import com.renraria.community.mvp.ui.mine.PersonalHomepageActivity;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.util.ObjectUtils;

public class ReplyAdapter extends BaseRecyclerAdapter<ReplyVO> {

    public ReplyAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_post_common_reply;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, final ReplyVO item) {

        holder.loadPlaceholderImage(R.id.iv_user_avatar, item.getUserimgurl());
        holder.setText(R.id.tv_user_name, item.getFromusername());

        bindReplyContent(holder, item);

        bindChildClick(R.id.tv_reply_content, holder, position, item);
        holder.findView(R.id.iv_user_avatar).setOnClickListener(v ->
                PersonalHomepageActivity.startTarget(activity, item.getFromuserid())
        );
        holder.findView(R.id.tv_user_name).setOnClickListener(v ->
                PersonalHomepageActivity.startTarget(activity, item.getFromuserid())
        );
    }


    public final void bindReplyContent(BaseViewHolder holder, final ReplyVO item) {
        ClickSpanTextView tv_reply_content = holder.findView(R.id.tv_reply_content);
        String content = item.getContent();
        String tousername = item.getTousername();
        if (ObjectUtils.isNotEmpty(tousername)) {
            String prefix = "回复 " + tousername + "：";
            String text = prefix + content;

            SpannableString spannableString = new SpannableString(text);

            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The target id is read at tap time; an empty id makes the tap do nothing.
                    String touserid = item.getTouserid();
                    if (ObjectUtils.isNotEmpty(touserid)) {
                        PersonalHomepageActivity.startTarget(activity, touserid);
                    }
                }

                @Override
                public void updateDrawState(@NonNull android.text.TextPaint ds) {
                    // Not calling super leaves out the default link colour and underline, and the
                    // name is drawn bold in color_232323 instead.
                    ds.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
                    ds.setColor(activity.getResources().getColor(R.color.color_232323));
                }
            };
            // 用户名紧跟在"回复 "之后
            int startIndex = 3;

            //指定内容的下标
            int endIndex = startIndex + tousername.length();

            // The name spans from 3, just after 回复 and its space, to 3 plus its length. For the
            // name Ann that is 3 to 6, which stops before the full-width colon.
            spannableString.setSpan(span, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            tv_reply_content.setText(spannableString);
            // The ClickableSpan only gets taps through a movement method; here it is the one that
            // ClickSpanTextView provides.
            tv_reply_content.setMovementMethod(ClickSpanTextView.ClickSpanMovementMethod.getInstance());
        } else {
            // Without a target name the content is shown plain, with no link.
            tv_reply_content.setText(content);
        }

    }
}
