/*
 * Shows one comment as the list's first row with its replies below it, and lets the user reply to
 * the comment or to a reply and toggle an attitude on any row. The head comment comes either as a
 * CommentVO in the start intent or is fetched by id through the presenter. In both cases the
 * presenter then gets the comment id and the group-action flag before the first refresh. The
 * presenter does the network work and reports back through the CommentListView callbacks, which
 * rebuild the adapter while keeping the head comment at index 0.
 */
package com.renraria.community.mvp.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.renraria.base_component.dialog.AttitudeNewDialog;
import com.renraria.base_component.dialog.CommentDialog;
import com.renraria.base_component.mvp.activity.BaseMvpActivity;
import com.renraria.base_component.mvp.community.bean.CommentResultVO;
import com.renraria.base_component.mvp.community.bean.CommentVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.SneakerGetFirstItemData;
import com.renraria.community.mvp.presenter.CommentDetailPresenter;
import com.renraria.community.mvp.ui.mine.PersonalHomepageActivity;
import com.renraria.community.widgets.IRecyclerView;
import com.renraria.community.widgets.LoadMoreFooterView;

import app.session.UserSession;
import app.ui.adapter.BaseViewHolder;
import app.image.ImageLoader3;
import app.launch.AppState;
import app.core.base.util.toast.ToastUtils;
import app.widget.ClickThrottle;
import app.community.adapter.CommentDetailAdapter;
import app.community.CommentListView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Objects;

public class CommentDetailNewStyleActivity extends BaseMvpActivity<CommentDetailPresenter> implements CommentListView, View.OnClickListener {

    /**
     * Read from the start intent in initView and handed to the presenter before each first
     * refresh; false when started through the id-only startTarget.
     */
    public boolean isFromGroupAction;//是否是从互动按钮点击的


    public IRecyclerView mRvComment;
    public CommentDetailAdapter mAdapter;
    /**
     * Holder of the row whose child was last clicked; the item-child click listener overwrites it
     * on every click.
     */
    public BaseViewHolder holder;
    public LoadMoreFooterView mLoadMoreFooterView;
    public ImageView mIvAvatar;

    public CommentDialog commentDialog;
    /**
     * Head of the list, kept at adapter index 0 and re-added after every refreshing load.
     */
    public CommentVO commentVO;   // 在前页面传递过来的中间model

    /**
     * Time of the last accepted click, read and updated only by checkClick.
     */
    public long lastClickTime = 0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_new_style_comment_detail;
    }

    @Override
    public void initView() {
        setTitle("评论详情");

        // Read here rather than in initAction so the flag is set before initAction passes it to
        // the presenter.
        isFromGroupAction = getIntent().getBooleanExtra("isFromGroupAction",false);

        mRvComment = (IRecyclerView) findViewById(R.id.rv_comment);
        mLoadMoreFooterView = (LoadMoreFooterView) mRvComment.getLoadMoreFooterView();
        mIvAvatar = findViewById(R.id.iv_avatar);

        findViewById(R.id.ll_input).setOnClickListener(this);

        // Change animations are turned off so that notifyItemChanged after an attitude toggle
        // rebinds the row in place without a crossfade.
        mRvComment.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) Objects.requireNonNull(mRvComment.getItemAnimator())).setSupportsChangeAnimations(false);

        mAdapter = new CommentDetailAdapter(this);
        mRvComment.setIAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        // A rejected repeat click stops here, before any dialog can open twice.
        if (checkClick()) {
            return;
        }
        if (v.getId() == R.id.ll_input) {
            // Nothing happens until a head comment exists, which for the id-only start is only
            // after addHeadItemData.
            if (commentVO != null) {
                // 自己不能评论自己
                if (UserSession.getCurrentUid().equals(commentVO.getFromuserid())) {
                    ToastUtils.show(getResources().getString(R.string.comment_self_comment_action));
                    return;
                }
                makeReply(null, null, commentVO.getCommentid(), commentVO.getCommenttype());
            }
        }

    }

    /**
     * 防抖动
     */
    private boolean checkClick() {
        // When the throttle hands back the stored time unchanged, the click counts as a repeat and
        // is swallowed; otherwise the new time is kept as the reference for the next click.
        long now = ClickThrottle.throttle(lastClickTime);
        if (lastClickTime == now) {
            return true;
        } else {
            lastClickTime = now;
        }
        return false;
    }

    @Override
    public void initData() {
        ImageLoader3.getInstance().displayImage(this, UserSession.getCurrentImage(), mIvAvatar);
    }

    @Override
    public void initAction() {

        mRvComment.setOnRefreshListener(() -> getPresenter().onRefresh());
        mRvComment.setOnLoadMoreListener(() -> {
            // Needs the footer to allow loading and at least one row (the head) present, so an
            // empty list never asks for more pages.
            if (mLoadMoreFooterView.canLoadMore() && mAdapter.getItemCount() > 0) {
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.LOADING);
                getPresenter().onLoadMore();
            }
        });
        mAdapter.setOnItemChildClickListener((view, holder, position, item) -> {
            // Kept in a field before the branch, so it is updated even for clicks outside the two
            // handled ids.
            CommentDetailNewStyleActivity.this.holder = holder;
            int id = view.getId();
            if (id == R.id.view_statement) {
                if(!AppState.ensureLoginPermission()) return;
                StatementReq req = new StatementReq();
                req.setRefid(item.getCommentid());
                req.setUid(item.getFromuserid());
                // Toggles the requested status: a row at 3 asks for 4, and any other value asks
                // for 3.
                if (item.getAttitudestatus() == 3) {
                    req.setAttitudestatus(4);
                } else {
                    req.setAttitudestatus(3);
                }
                // Position 0 is the head comment, so its request uses type 1 and every reply row
                // uses type 2.
                req.setType(position == 0 ? 1 : 2);
                getPresenter().commentStatement(req, position);
            }else if(id == R.id.rl_head_layout){
                PersonalHomepageActivity.startTarget(mActivity,item.getFromuserid());
            }
        });

        mAdapter.setOnItemClickListener2((f, position, item) -> {

            if (UserSession.getCurrentUid().equals(item.getFromuserid())) {
                ToastUtils.show(getResources().getString(R.string.comment_self_comment_action));
                return;
            }

            // Tapping the head replies to the comment without a target user; tapping a reply
            // passes that reply's author so the dialog hint and the posted item name the user
            // being answered.
            if (position == 0) {
                makeReply(null, null, item.getCommentid(),item.getCommenttype());
            } else { // 回复评论
                makeReply(item.getFromuserid(), item.getFromusername(), item.getCommentid(),item.getCommenttype());
            }
        });

        //判断传递过来的是什么类型过来的
        commentVO = (CommentVO) getIntent().getSerializableExtra("commentVO");
        // An id extra takes priority: the head is fetched and the rest of the setup waits for
        // addHeadItemData; otherwise commentVO from the intent must be non-null here.
        String commentid = getIntent().getStringExtra("commentid");
        if(commentid != null){
            getPresenter().getHeadItemData(new SneakerGetFirstItemData(commentid));
        }else{
            // The head goes in first so it sits at index 0 before any replies arrive.
            mAdapter.addItem(commentVO);
            getPresenter().setCommentId(commentVO.getCommentid());
            getPresenter().setFromGroupAction(isFromGroupAction);
            showLoadingView();
            getPresenter().onRefresh();
        }
    }

    /**
     * 弹出输入评论框
     */
    private void makeReply(String toUserId, String toUserName, String commentId, int commenttype) {
        // When login permission is refused, no dialog is created, so commentDialog keeps any
        // earlier instance.
        if(!AppState.ensureLoginPermission()) return;
        commentDialog = CommentDialog.newInstance();
        if (!TextUtils.isEmpty(toUserName)) {
            String reply = getResources().getString(R.string.trendy_reply) + ":  " + toUserName;
            commentDialog.setHintText(reply);
        }
        commentDialog.show(getSupportFragmentManager(), false, (view, summary) -> {
            // The dialog's callback captures the target user and comment id of this call, so each
            // dialog posts to the row it was opened from.
            ReplyReq req = new ReplyReq().setTargetid(commentId).setCommenttype(commenttype).setOperationtype(2).setContent(summary);
            showLoadingView();
            getPresenter().makeReplyToReplyAndComment(req, toUserId, toUserName);
        });
    }

    /**
     * 评论列表回调
     */
    @Override
    public void onCommentList(List<CommentVO> data, boolean isRefresh) {
        try {
            if (data != null && data.size() > 0) {
                if (isRefresh) {
                    // Clearing drops the head too, so it is added back before the new page to keep
                    // it at index 0.
                    mAdapter.clearItems(); // 清空后重新加入评论头部
                    mAdapter.addItem(commentVO);
                }
                mAdapter.addItems(data);
                mAdapter.notifyDataSetChanged(); // 刷新
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.GONE);

            } else {
                // Both null and empty pages end paging, whether from a refresh or a load-more.
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.THE_END);
            }
            mRvComment.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 评论态度回调
     */
    @Override
    public void onCommentStatement(int position, StatementResultVO data) {
        if (data != null) {
            try {
                AttitudeNewDialog dialog = AttitudeNewDialog.newInstance(data.getStatus());
                dialog.show(getSupportFragmentManager(), "Attitude");

                CommentVO item = mAdapter.getItem(position);
                // The count is updated from the returned status before that status is written to
                // the item, and both happen before the row is rebound.
                updateAttitudeNumInfo(position, data);
                item.setAttitudestatus(data.getStatus());
                mAdapter.notifyItemChanged(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 回复回调
     */
    @Override
    public void onMakeReplyToReplyAndComment(CommentResultVO data, String summary, String toUserId, String toUserName, int position) {
        // Dismissed before the null check, so the input dialog closes even when the server returns
        // no data.
        if (commentDialog != null) {
            commentDialog.dismiss();
        }
        if (data != null) {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            CommentVO vo = new CommentVO(data.getCommentid(), UserSession.getCurrentUid(), UserSession.getCurrentNickname(), UserSession.getCurrentImage(), df.format(System.currentTimeMillis()), summary, 4);
            // The commenttype of the local item is filled with the position argument supplied by
            // the presenter.
            vo.setCommenttype(position);
            if (!TextUtils.isEmpty(toUserId) && !TextUtils.isEmpty(toUserName)) {
                vo.setTouserid(toUserId);
                vo.setTousername(toUserName);
            }
            // Inserted at index 1, directly under the head, so the new reply appears first without
            // reloading the list.
            mAdapter.addItem(1, vo);
            mAdapter.notifyDataSetChanged(); // 刷新
        }
    }

    /**
     * Stops the pull-to-refresh spinner and hides the footer; onFailed uses it so a failed request
     * does not leave the list loading.
     */
    private void onLoadComplete() {
        mRvComment.setRefreshing(false);
        mLoadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.GONE);
    }

    /**
     * Starts the screen with a ready head comment and the group-action flag false.
     */
    public static void startTarget(Context context, CommentVO vo) {
        startTarget(context, vo, false);
    }

    public static void startTarget(Context context, CommentVO vo, boolean isFromGroupAction) {
        Intent intent = new Intent(context, CommentDetailNewStyleActivity.class);
        intent.putExtra("commentVO", vo);
        intent.putExtra("isFromGroupAction", isFromGroupAction);
        context.startActivity(intent);
    }

    /**
     * Starts the screen with only a comment id; initAction then fetches the head before loading
     * replies.
     */
    public static void startTarget(Context context, String commentid) {
        Intent intent = new Intent(context, CommentDetailNewStyleActivity.class);
        intent.putExtra("commentid", commentid);
        context.startActivity(intent);
    }

    @Override
    public void addHeadItemData(CommentVO headItemData) {
        // A null head leaves the list empty and no refresh is made.
        if(headItemData != null){
            commentVO = headItemData;
            mAdapter.addItem(commentVO);
            getPresenter().setCommentId(commentVO.getCommentid());
            getPresenter().setFromGroupAction(isFromGroupAction);
            showLoadingView();
            getPresenter().onRefresh();
        }
    }



    /**
     * 刷新态度信息
     */
    public void updateAttitudeNumInfo(int position, StatementResultVO data) {
        CommentVO item = mAdapter.getItem(position);
        // Status 3 adds one to the count; any other status removes one, with a floor at zero, e.g.
        // 0 gives 0 rather than -1 and 5 gives 4.
        if (data.getStatus() == 3) {
            int attituteNum = item.getAttitudecount();
            item.setAttitudecount(++attituteNum);
        } else {
            int attituteNum = item.getAttitudecount();
            attituteNum = --attituteNum < 0 ? 0 : attituteNum;
            item.setAttitudecount(attituteNum);
        }
    }


    @Override
    public void onFailed(int code, String msg, int order) { // 防止下拉之后一直加载状态
        onLoadComplete();
    }

    public void loadComplete() {

    }

}
