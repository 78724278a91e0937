/*
 * Binds one comment per row on the comment detail page: avatar, nickname, formatted time, badge,
 * like state and count, and the comment text. When the comment replies to someone, bindItem builds
 * a 回复 name: content string and hands it to applyReplyLink, which turns the name into a bold,
 * dark, tappable link to that user's homepage. Taps on the statement view and the avatar area go
 * through the base adapter's child-click handling with this row's position and item.
 */
package app.community.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.renraria.base_component.mvp.community.bean.CommentVO;
import com.renraria.community.R;
import com.renraria.community.mvp.ui.mine.PersonalHomepageActivity;

import app.image.ImageLoader3;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.util.DateFormatter;
import app.util.FormatUtils;
import app.util.Logger2;

/**
 * 评论详情页评论列表适配器
 */
public class CommentDetailAdapter extends BaseRecyclerAdapter<CommentVO> {

    public CommentDetailAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_comment_new_type_detail;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, CommentVO item) {
        // 调整背景颜色：第一个item白色背景，其他浅灰背景
        android.widget.RelativeLayout rlComment = (android.widget.RelativeLayout) holder.findView(R.id.rl_comment);
        // Both branches set a colour because rows are recycled; otherwise a view first bound at
        // position 0 would stay white at other positions.
        if (position == 0) {
            rlComment.setBackgroundColor(activity.getResources().getColor(R.color.white));
        } else {
            rlComment.setBackgroundColor(activity.getResources().getColor(R.color.color_fafafa));
        }
        
        ImageView iv_head_icon = holder.findView(R.id.iv_avatar);
        // 加载用户头像
        ImageLoader3.getInstance().showRoundImage(activity, item.getUserimgurl(), iv_head_icon, 1.0F, Color.parseColor("#f0f0f0"));
        holder.setText(R.id.tv_nickname, item.getFromusername());
        // The comment time string is parsed to milliseconds first, then formatted for display by
        // DateFormatter.
        holder.setText(R.id.tv_time, DateFormatter.formatDate(DateFormatter.parseToMillis(item.getCommenttime())));
        TextView tv_comment = holder.findView(R.id.tv_comment);
        
        // identity 为 0 时不显示 v 标志
        int identity = item.getIdentity();
        // Visibility is set both ways so that a recycled row does not keep the badge state of the
        // comment it showed before.
        if (identity == 0) {
            holder.setVisibility(R.id.iv_head_v, View.GONE);
        } else {
            holder.setVisibility(R.id.iv_head_v, View.VISIBLE);
        }

        String tousername = item.getTousername();
        String content = item.getContent();

        if (TextUtils.isEmpty(tousername)) {
            tv_comment.setText(content);
        } else {
            Logger2.logError("tousername" + tousername);
            // 使用SpannableStringBuilder分开构建用户名和冒号的样式
            android.text.SpannableStringBuilder spannableBuilder = new android.text.SpannableStringBuilder();
            // 添加"回复 "（普通样式）
            spannableBuilder.append("回复 ");
            // 添加用户名（可点击，黑色粗体）
            spannableBuilder.append(tousername);
            // 添加冒号（普通样式，不加粗）
            spannableBuilder.append(": ");
            // 添加评论内容
            spannableBuilder.append(content);
            // The offset is the end of the name: 3 characters for 回复 and its space, plus the name
            // length. For the name Ann it is 6, so the link covers indexes 3 to 5 and stops before
            // the colon.
            int offset = tousername.length() + 3;
            
            applyReplyLink(spannableBuilder, tv_comment, offset, item.getTouserid());
        }

        // attitudestatus 为 3 时选中点赞图标
        holder.setSelected(R.id.iv_attitude, item.getAttitudestatus() == 3);

        holder.setText(R.id.tv_attitudeCount, FormatUtils.formatCount999(item.getAttitudecount()));

        bindChildClick(R.id.view_statement, holder, position, item);
        bindChildClick(R.id.rl_head_layout, holder, position, item);
    }



    /**
     * Marks characters 3 up to offset as a link to userId's homepage in dark bold text, then puts
     * the builder in the view. The start of 3 relies on the text beginning with 回复 and a space, as
     * bindItem builds it.
     */
    public final void applyReplyLink(android.text.SpannableStringBuilder spannableBuilder, TextView tv_comment, int offset, String userId) {
        // 设置可点击
        android.text.style.ClickableSpan clickableSpan = new android.text.style.ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PersonalHomepageActivity.startTarget(activity, userId);
            }

            @Override
            public void updateDrawState(@NonNull android.text.TextPaint ds) {
                // Not calling super keeps the default link colour and underline off; the colour
                // comes from the ForegroundColorSpan set below.
                ds.setUnderlineText(false);
            }
        };
        spannableBuilder.setSpan(clickableSpan, 3, offset, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置用户名样式：黑色、加粗
        spannableBuilder.setSpan(new android.text.style.ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_232323)), 3, offset, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), 3, offset, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        tv_comment.setText(spannableBuilder);
        // Without a link movement method the ClickableSpan is drawn but never receives taps.
        tv_comment.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
    }

}
