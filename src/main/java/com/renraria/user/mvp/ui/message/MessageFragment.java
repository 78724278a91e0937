/*
 * Shows the message tab: three counters (fans, likes, comments) and two summary rows (system
 * messages and activity assistant). All of them are requested from the presenter each time the
 * fragment resumes. The presenter answers through setMessageHomeNum, setMessageSystemNum and
 * setMessageActiveNum, which write into the views bound in initView, as do the listeners set in
 * initAction. setMessageHomeNum also posts on the event bus whether the total count is above zero.
 * Every click first passes a login check, then picks by view id a list, notification or
 * subscription route.
 */
package com.renraria.user.mvp.ui.message;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.fragment.BaseMvpFragment;
import com.renraria.user.R;
import com.renraria.user.mvp.bean.message.MessageHomeBean;
import com.renraria.user.mvp.bean.message.MessageSystemAndActiveBean;
import com.renraria.user.mvp.bean.request.MessageSystemAndActiveReq;
import com.renraria.user.mvp.presenter.message.MessagePresenter;

import app.launch.AppState;
import app.event.bus.EventBusManager;
import app.util.DateFormatter;
import app.util.FormatUtils;
import app.util.ImageUtils;
import app.util.ObjectUtils;
import app.util.ScreenUtils;
import app.message.view.MessageHomeView;

@Route(path = "/message1/path_tab_message")
public class MessageFragment extends BaseMvpFragment<MessagePresenter> implements MessageHomeView, View.OnClickListener {
    public ConstraintLayout clFan;
    public ConstraintLayout clLike;
    public ConstraintLayout clComment;
    public TextView tvFanNum;
    public TextView tvLikeNum;
    public TextView tvCommentNum;
    public ConstraintLayout clSystemMessageLayout;
    public TextView tvSystemMessageDesc;
    public TextView tvSystemMessageTime;
    public TextView tvSystemMessageNum;
    public ConstraintLayout clSystemHelperLayout;
    public TextView tvSystemHelperDesc;
    public TextView tvSystemHelperTime;
    public TextView tvSystemHelperNum;
    public ImageView mIvSubcribe;
    public Typeface typeface;

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first show, so the counts and summaries are fetched
        // again each time the fragment comes back to the foreground.
        sentRequest();
    }

    private void sentRequest(){
        //请求系统消息和活动助手消息未读数量
        getPresenter().getMessageHomeNum();
        // Codes 1 and 2 here are the same values later passed as notification_type on click: 1 for
        // system messages, 2 for the activity assistant.
        getPresenter().getMessageSystemAndActiveNum(new MessageSystemAndActiveReq(1));
        getPresenter().getMessageSystemAndActiveNum(new MessageSystemAndActiveReq(2));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView(View view) {
        // Top padding equal to the status bar height keeps the content from being drawn under the
        // status bar.
        int statusBarHeight = ScreenUtils.getStatusBarHeightFromContext(getActivity());
        view.findViewById(R.id.cl_content_layout).setPadding(0, statusBarHeight, 0, 0);
        // Loaded once and reused for every count badge that the setter callbacks fill in.
        typeface = ImageUtils.loadSemiBoldFont(mActivity);
        clFan = view.findViewById(R.id.cl_fan);
        clLike = view.findViewById(R.id.cl_like);
        clComment = view.findViewById(R.id.cl_comment);

        tvFanNum = view.findViewById(R.id.tv_fan_num);
        tvLikeNum = view.findViewById(R.id.tv_like_num);
        tvCommentNum = view.findViewById(R.id.tv_comment_num);
        mIvSubcribe = view.findViewById(R.id.iv_subscribe);

        clSystemMessageLayout = view.findViewById(R.id.cl_system_message_layout);
        tvSystemMessageDesc = view.findViewById(R.id.tv_system_message_desc);
        tvSystemMessageTime = view.findViewById(R.id.tv_system_message_time);
        tvSystemMessageNum = view.findViewById(R.id.tv_system_message_num);

        clSystemHelperLayout = view.findViewById(R.id.cl_system_helper_layout);
        tvSystemHelperDesc = view.findViewById(R.id.tv_system_helper_desc);
        tvSystemHelperTime = view.findViewById(R.id.tv_system_helper_time);
        tvSystemHelperNum = view.findViewById(R.id.tv_system_helper_num);
    }

    @Override
    public void initAction() {
        clFan.setOnClickListener(this);
        clLike.setOnClickListener(this);
        clComment.setOnClickListener(this);
        clSystemMessageLayout.setOnClickListener(this);
        clSystemHelperLayout.setOnClickListener(this);
        mIvSubcribe.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // When the login check fails, no route is opened at all, including the subscription
        // screen.
        if (!AppState.ensureLoginPermission()) {
            return;
        }
        if (v.getId() == R.id.cl_fan) {
            ARouter.getInstance().build("/message2/path_message_fan_list").navigation();
        } else if (v.getId() == R.id.cl_like) {
            ARouter.getInstance().build("/message3/path_message_like_list").navigation();
        } else if (v.getId() == R.id.cl_comment) {
            ARouter.getInstance().build("/message4/path_message_comment_list").navigation();
        } else if(v.getId() == R.id.cl_system_message_layout) {
            // Both summary rows open the same route; only notification_type differs, 1 here and 2
            // below, and MessageNotificationActivity uses it to choose title, empty text and
            // request type.
            ARouter.getInstance().build("/message5/path_message_notification").withInt("notification_type", 1).navigation();
        } else if(v.getId() == R.id.cl_system_helper_layout) {
            ARouter.getInstance().build("/message5/path_message_notification").withInt("notification_type", 2).navigation();
        } else if(v.getId() == R.id.iv_subscribe) {
            ARouter.getInstance().build("/user14/path_notice_management").navigation();
        }
    }

    @Override
    public void setMessageHomeNum(MessageHomeBean bean) {
        int fanscount = bean.getFanscount();
        int likecount = bean.getLikecount();
        int commentcount = bean.getCommentcount();
        // A badge is hidden when its count is zero or negative, yet its text is still updated, so
        // a badge shown on a later response never carries a stale number.
        tvFanNum.setVisibility(fanscount > 0 ? View.VISIBLE : View.GONE);
        tvLikeNum.setVisibility(likecount > 0 ? View.VISIBLE : View.GONE);
        tvCommentNum.setVisibility(commentcount > 0 ? View.VISIBLE : View.GONE);
        tvFanNum.setText(FormatUtils.formatSignedCount(fanscount));
        tvFanNum.setTypeface(typeface);
        tvLikeNum.setText(FormatUtils.formatSignedCount(likecount));
        tvLikeNum.setTypeface(typeface);
        tvCommentNum.setText(FormatUtils.formatSignedCount(commentcount));
        tvCommentNum.setTypeface(typeface);
        // Posts true under "main_key" only when totalcount is above zero; for example, a
        // totalcount of 0 posts false.
        EventBusManager.getInstance().post("main_key", bean.getTotalcount() > 0);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void setMessageSystemNum(MessageSystemAndActiveBean bean) {
        // Title and time are only overwritten when present, so an empty title or a sendtime of 0
        // leaves the earlier text on screen.
        if (ObjectUtils.isNotEmpty(bean.getTitle())) {
            tvSystemMessageDesc.setText(bean.getTitle());
        }
        long sendTime = bean.getSendtime();
        if (sendTime > 0) {
            tvSystemMessageTime.setText(DateFormatter.formatDate(sendTime));
        }
        int number = bean.getNums();
        tvSystemMessageNum.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
        // The raw count is shown here, not formatSignedCount as in the home counters; for example,
        // 120 appears as "120".
        tvSystemMessageNum.setText(String.format("%d", number));
        tvSystemMessageNum.setTypeface(typeface);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void setMessageActiveNum(MessageSystemAndActiveBean bean) {
        if (ObjectUtils.isNotEmpty(bean.getTitle())) {
            tvSystemHelperDesc.setText(bean.getTitle());
        }
        long sendTime = bean.getSendtime();
        if (sendTime > 0) {
            tvSystemHelperTime.setText(DateFormatter.formatDate(sendTime));
        }
        int number = bean.getNums();
        tvSystemHelperNum.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
        tvSystemHelperNum.setText(String.format("%d", number));
        tvSystemHelperNum.setTypeface(typeface);
    }


}
