/*
 * Binds reply rows under a comment: avatar, sender name, and reply text. If the reply targets
 * another user, the text starts with a clickable bold prefix naming that user. Tapping the avatar
 * or the sender name opens the sender's profile. Tapping the prefixed name opens the target user's
 * profile. Taps on the reply text also go to bindChildClick, which is how ProductCommentAdapter
 * gets to hear about them.
 */
package product.adapter;

import com.alibaba.android.arouter.launcher.ARouter;
import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.util.ObjectUtils;

import com.renraria.base_component.mvp.community.bean.ReplyVO;
import com.renraria.base_component.widgets.ClickSpanTextView;
import com.renraria.product.R;

public class ReplyAdapter extends BaseRecyclerAdapter<ReplyVO> {
    public ReplyAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_product_common_reply;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, ReplyVO item) {
        holder.loadPlaceholderImage(R.id.iv_user_avatar, item.getUserimgurl());
        holder.setText(R.id.tv_user_name, item.getFromusername());
        bindContent(holder, item);
        bindChildClick(R.id.tv_reply_content, holder, position, item);

        holder.findView(R.id.iv_user_avatar).setOnClickListener(v -> {
            navigateProfile(item.getFromuserid());
        });

        holder.findView(R.id.tv_user_name).setOnClickListener(v -> {
            navigateProfile(item.getFromuserid());
        });
    }

    /**
     * Builds the reply text as either plain content or a "回复 name：" prefix followed by the
     * content.
     */
    public final void bindContent(BaseViewHolder holder, ReplyVO replyVO) {
        ClickSpanTextView textView = holder.findView(R.id.tv_reply_content);
        String replyContent = replyVO.getContent();
        String replyToUserName = replyVO.getTousername();

        // The prefixed, clickable form is used only when ObjectUtils reports the reply-to name as
        // non-empty.
        if (ObjectUtils.isNotEmpty(replyToUserName)) {
            String pre = "回复 " + replyToUserName + "：";
            String mString = pre + replyContent;
            SpannableString mSpannableString = new SpannableString(mString);

            ClickableSpan userSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setTypeface(Typeface.DEFAULT_BOLD);
                    ds.setColor(activity.getResources().getColor(R.color.color_232323));
                }

                @Override
                public void onClick(View widget) {
                    navigateProfile(replyVO.getTouserid());
                }
            };
            // The span starts at index 3, just past the two-character word and its space, and
            // covers only the name. For the name "Ann" it spans indices 3 to 6, leaving the colon
            // and the content unstyled.
            mSpannableString.setSpan(userSpan, 3, replyToUserName.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(mSpannableString);
            // Without this movement method the span would draw but never receive clicks.
            textView.setMovementMethod(ClickSpanTextView.ClickSpanMovementMethod.getInstance());
        } else {
            textView.setText(replyContent);
        }
    }

    /**
     * Does nothing for a null or empty uid; otherwise it opens the personal home page for that
     * uid.
     */
    public final void navigateProfile(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        ARouter.getInstance().build("/community2/path_personal_home_page")
                .withString("uid", uid)
                .navigation(context);
    }
}
