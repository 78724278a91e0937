/*
 * Shows a bottom sheet that lists the comments under a post video or a column video, ten per page,
 * and lets the user comment, reply, expand replies and like a comment. onCreateView attaches a
 * PostVideoCommentPresenter, binds the views, wires the listeners and requests the first page. The
 * presenter answers through the PostCommentView callbacks (setCommentList, setCommentRelyList,
 * setCommentSucceed, showAttitudeResult, onFailed). pageIndex is shared state: each list request
 * pre-increments it, a failure with code 1101 steps it back, and a successful comment resets it so
 * the list reloads from page 1. hasClickCloseButton stops the close button and onDismiss from both
 * calling the DismissListener.
 */
package com.renraria.community.mvp.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renraria.base_component.dialog.AttitudeNewDialog;
import com.renraria.base_component.dialog.CommentDialog;
import com.renraria.base_component.mvp.community.bean.ReplyVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.base_component.widgets.loading.LoadingView;
import com.renraria.community.R;
import com.renraria.community.mvp.base.BaseFullBottomSheetFragment;
import com.renraria.community.mvp.bean.PostingCommentVO;
import com.renraria.community.mvp.bean.request.ColumnVideoCommentReq;
import com.renraria.community.mvp.bean.request.PostReplyReq;
import com.renraria.community.mvp.bean.request.PostingCommentListReq;
import com.renraria.community.mvp.presenter.PostVideoCommentPresenter;
import com.renraria.community.widgets.IRecyclerView;
import com.renraria.community.widgets.LoadMoreFooterView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jakewharton.rxbinding3.view.RxView;

import app.session.UserSession;
import app.launch.AppState;
import app.util.ScreenUtils;
import app.core.base.util.toast.ToastUtils;
import app.community.adapter.PostCommentAdapter;
import app.community.PostCommentView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class VideoCommentListDialogFragment extends BaseFullBottomSheetFragment implements PostCommentView {

    //帖子视频的评论
    public static final int TYPE_POST_VIDEO_DETAIL = 0;

    //专栏视频的评论
    public static final int TYPE_COLUMN_VIDEO_DETAIL = 1;

    public Activity mActivity;
    public TextView mTvTotalComment;
    public ImageView mIvClose;
    public IRecyclerView mRvCommentList;
    public TextView mTvEmptyData;
    public LoadingView loadingView;
    public TextView mTvComment;

    public CommentDialog mCommentDialog;
    public PostCommentAdapter mAdapter;
    /**
     * Number of the last page requested; it starts at 0, so the first pre-increment asks for page
     * 1.
     */
    public int pageIndex;

    /**
     * Set by the close button so that onDismiss, which runs when the hidden sheet is dismissed,
     * does not notify the listener a second time.
     */
    public boolean hasClickCloseButton;
    public LoadMoreFooterView mLoadMoreFooterView;

    //界面类型
    public int mDetailType;
    //详情的id
    public String mDetailId;
    //总的评论条数
    public int mCommentCount;

    public PostVideoCommentPresenter mPresenter;

    /**
     * Posts the one-second delayed reload after a successful comment; onDestroy clears it so the
     * reload cannot run after the fragment is destroyed.
     */
    private final Handler mHandler = new Handler();

    /**
     * The three values are stored under keys that initData reads back; commentCount only seeds the
     * header and is raised locally after each successful comment.
     */
    public static VideoCommentListDialogFragment newInstance(int detailType, String detailId, int commentCount) {
        VideoCommentListDialogFragment videoCommentListDialogFragment = new VideoCommentListDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("detail_type", detailType);
        bundle.putString("detail_id", detailId);
        bundle.putInt("comment_count", commentCount);
        videoCommentListDialogFragment.setArguments(bundle);
        return videoCommentListDialogFragment;
    }

    /**
     * The order matters: the presenter must be attached before initData sends the first request,
     * and initView must run before initAction because the listeners attach to views and the
     * adapter that initView creates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //填充视图
        @SuppressLint("InflateParams") View view = View.inflate(getContext(), R.layout.dialog_post_video_comment, null);
        mActivity = getActivity();

        mPresenter = new PostVideoCommentPresenter();
        mPresenter.attachView(this);

        initView(view);
        initAction();
        initData();
        return view;
    }

    /**
     * Every view lookup sits inside the getDialog() null check, so initAction and initData need a
     * dialog to exist at this point.
     */
    private void initView(View view) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // ADJUST_NOTHING keeps the soft keyboard from resizing or panning the sheet and
                // the window behind it.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                window.setDimAmount(0f);//设置灰度为0
            }

            // Passes 30% of the screen height as the sheet's top offset; for example, a 2000-pixel
            // screen gives 600.
            setTopOffset((int) (ScreenUtils.getScreenHeight() * 0.3));
            mTvTotalComment = view.findViewById(R.id.tv_total_comment);
            mIvClose = view.findViewById(R.id.iv_close);
            mRvCommentList = view.findViewById(R.id.rv_comment_list);
            mTvEmptyData = view.findViewById(R.id.tv_empty_data);
            loadingView = view.findViewById(R.id.loadingView);
            mTvComment = view.findViewById(R.id.tv_comment);

            // The spinner stays up until the presenter calls finishLoading.
            loadingView.show();
            //设置加载更多
            mLoadMoreFooterView = (LoadMoreFooterView) mRvCommentList.getLoadMoreFooterView();
            mLoadMoreFooterView.setFooterText(R.string.common_footer_text, 15, ScreenUtils.dpToPxInt(15));
            //去掉闪烁
            mRvCommentList.setItemAnimator(null);
            mRvCommentList.setLayoutManager(new LinearLayoutManager(getActivity()));
            mAdapter = new PostCommentAdapter(mActivity);
            mRvCommentList.setIAdapter(mAdapter);
        }
    }

    @SuppressLint("CheckResult")
    private void initAction() {
        // Shows the footer in its loading state and fetches the next page; getCommentList advances
        // pageIndex.
        mRvCommentList.setOnLoadMoreListener(() -> {
            mLoadMoreFooterView.setVisibility(View.VISIBLE);
            mLoadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.LOADING);
            getCommentList();
        });

        RxView.clicks(mIvClose)
                .throttleFirst(300, TimeUnit.MILLISECONDS)     // 0.3秒钟内只允许点击1次
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unit -> {
                    // The flag is set before the sheet is hidden so that the dismissal this
                    // triggers skips the second callback in onDismiss.
                    hasClickCloseButton = true;
                    handleCallBack();
                    if (getBehavior() != null) {
                        getBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
                    }
                });

        //发表评论
        RxView.clicks(mTvComment).throttleFirst(300, TimeUnit.MILLISECONDS)     // 0.3秒钟内只允许点击1次
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> makeComment(false, null, null, null));

        mAdapter.setOnItemChildClickListener((view, holder, position, vo) -> {
            int id = view.getId();
            // The id of the last reply shown is used as the cursor for the next 10 replies, so the
            // reply list must not be empty here. The position goes with the request so that
            // setCommentRelyList can append to the same row.
            if (id == R.id.tv_expand_more_reply) {//更多二级回复
                String commentId = vo.getCommentid();
                List<ReplyVO> replyList = vo.getReplylist();
                String lastItemId = replyList.get(replyList.size() - 1).getCommentid();
                mPresenter.getSecondaryReplyList(position, new PostReplyReq(commentId, lastItemId, UserSession.getCurrentUid(), 10));
            } else if (id == R.id.cl_like_comment) {//点赞
                if (!AppState.ensureLoginPermission()) {
                    return;
                }
                // A status of 3 means the comment is already liked, so the request carries 4 to
                // undo the like; any other status sends 3 to like it.
                if (vo.getAttitudestatus() == 3) {//取消点赞
                    mPresenter.doAttitude(position, new StatementReq(vo.getCommentid(), 1, 4, vo.getUserid()));
                } else {//点赞
                    mPresenter.doAttitude(position, new StatementReq(vo.getCommentid(), 1, 3, vo.getUserid()));
                }
            } else if (id == R.id.tv_comment_content) {
                // Tapping a comment's text opens a reply addressed to that comment's author.
                makeComment(true, vo.getUsername(), vo.getCommentid(), vo.getUserid());
            }
        });

        mAdapter.setOnReplyItemClickListener((view, position, replyVO) -> {
            //回复二级评论
            makeComment(true, replyVO.getFromusername(), replyVO.getCommentid(), replyVO.getFromuserid());
        });
    }

    /**
     * If the arguments are missing, no request is sent and the loading view stays visible.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mDetailType = bundle.getInt("detail_type");
            mDetailId = bundle.getString("detail_id");
            mCommentCount = bundle.getInt("comment_count");

            // Fills the title format string with the comment count passed in newInstance.
            mTvTotalComment.setText(String.format(mActivity.getResources().getString(R.string.community_comment_dialog_title), mCommentCount));
            getCommentList();
        }
    }

    public Activity getCurrentActivity() {
        return this.mActivity;
    }

    @Override
    public void reLogin() {

    }

    @Override
    public void goLogin() {

    }

    @Override
    public void finish() {

    }

    @Override
    public void showLoadingView(boolean showLoading) {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    /**
     * The presenter calls this when a request ends; hiding it is the only visible effect.
     */
    @Override
    public void finishLoading() {
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    @Override
    public void onDestroy() {
        // Drops the pending reload before the presenter is detached, so no delayed callback
        // reaches a destroyed view.
        mHandler.removeCallbacksAndMessages(null);
        if (mPresenter != null) {
            // After detachView, responses that arrive late no longer reach this fragment, and
            // removeAllDisposable ends the requests still in flight.
            mPresenter.detachView();
            mPresenter.removeAllDisposable();
        }
        if (mCommentDialog != null) {
            mCommentDialog.dismissAllowingStateLoss();
        }
        if (loadingView != null) {
            loadingView.hide();
        }
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only dismissals that do not come from the close button notify the listener here.
        if (!hasClickCloseButton) {
            handleCallBack();
        }
        super.onDismiss(dialog);
    }

    /**
     * 发表评论
     *
     * @param isReply   是否是回复给人的评论
     * @param hintName  回复给的那个人的昵称
     * @param commentId 回复的那个评论的id
     * @param replyUid  评论的发表人的userId
     */
    private void makeComment(boolean isReply, String hintName, String commentId, String replyUid) {
        //需要登录
        if (!AppState.ensureLoginPermission()) {
            // When ensureLoginPermission returns false, the comment dialog is never opened.
            return;
        }

        // A user cannot reply to their own comment or reply; a toast explains this instead.
        if (isReply && UserSession.getCurrentUid().equals(replyUid)) {
            ToastUtils.show(getResources().getString(R.string.comment_self_comment_action));
            return;
        }

        // A new dialog is created for each comment, and the field keeps the latest one so that
        // setCommentSucceed and onDestroy can dismiss it.
        mCommentDialog = CommentDialog.newInstance();
        if (isReply) {
            mCommentDialog.setHintText("回复：" + hintName);
        }
        // When the user submits, a reply targets the chosen comment's id and a top-level comment
        // targets mDetailId. The comment type is 1 for post videos and 6 otherwise.
        mCommentDialog.show(getChildFragmentManager(), (view, content) -> {
            //发表评论
            ReplyReq replyReq = new ReplyReq()
                    .setTargetid(isReply ? commentId : mDetailId)
                    .setCommenttype(mDetailType == TYPE_POST_VIDEO_DETAIL ? 1 : 6)
                    .setOperationtype(isReply ? 2 : 1)  //回复 2  评论 1
                    .setContent(content);
            mPresenter.makeComment(replyReq);
        });
    }

    private void handleCallBack() {
        // The listener is optional; when none was set, closing notifies no one.
        if (mDismissListener != null) {
            mDismissListener.onDismissed();
        }
    }

    public interface DismissListener {
        void onDismissed();
    }

    public DismissListener mDismissListener;

    public void setDismissListener(DismissListener dismissListener) {
        this.mDismissListener = dismissListener;
    }

    /**
     * 获取view下面的评论
     */
    private void getCommentList() {
        // A detail type other than the two constants sends no request and leaves pageIndex
        // unchanged.
        if (mDetailType == TYPE_POST_VIDEO_DETAIL) {
            getPostVideoCommentList();
        } else if (mDetailType == TYPE_COLUMN_VIDEO_DETAIL) {
            getColumnCommentList();
        }
    }

    /**
     * 获取视频评论列表
     */
    private void getPostVideoCommentList() {
        // Pre-increment: on the first call pageIndex goes from 0 to 1, and each load-more asks for
        // the next page.
        mPresenter.getPostCommentList(new PostingCommentListReq(mDetailId, 2, ++pageIndex, 10));
    }

    /**
     * 获取专栏视频评论列表
     */
    private void getColumnCommentList() {
        mPresenter.getColumnCommentList(new ColumnVideoCommentReq(mDetailId, UserSession.getCurrentUid(), ++pageIndex, 10));
    }

    @Override
    public void onFailed(int code, String msg, int requestCode) {
        // Only code 1101 rolls the page back, so the next load-more asks for the same page again.
        // For example, if page 3 fails, pageIndex returns to 2 and the retry requests 3. Other
        // failures keep the advanced index.
        if (code == 1101) {
            pageIndex = pageIndex - 1;
        }
    }

    @Override
    public void setCommentList(int floor, int limit, List<PostingCommentVO> list) {
        // Floor 1 is the first page: an empty result shows the empty text and turns paging off,
        // and otherwise it replaces all rows. A later page appends its rows, or marks the end when
        // empty.
        if (floor == 1) {
            if (list == null || list.size() == 0) {
                mLoadMoreFooterView.setVisibility(View.GONE);
                mRvCommentList.setLoadMoreEnabled(false);

                mRvCommentList.setVisibility(View.GONE);
                mTvEmptyData.setVisibility(View.VISIBLE);
            } else {
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.GONE);
                mRvCommentList.setLoadMoreEnabled(true);

                mTvEmptyData.setVisibility(View.GONE);
                mRvCommentList.setVisibility(View.VISIBLE);

                mAdapter.clearItems();
                mAdapter.addItems(list);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if (list == null || list.size() == 0) {
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.THE_END);
                mRvCommentList.setLoadMoreEnabled(false);
            } else {
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.GONE);
                mRvCommentList.setLoadMoreEnabled(true);
                // Only the new range is announced. For example, with 10 rows present and 10
                // arriving, the insert covers positions 10 to 19.
                int startPos = mAdapter.getItemCount();
                mAdapter.addItems(list);
                mAdapter.notifyItemRangeInserted(startPos, list.size());
            }
        }
    }

    @Override
    public void setCommentRelyList(int position, List<ReplyVO> list) {
        // The new replies are appended to the row's existing reply list, and only that row is
        // redrawn.
        PostingCommentVO vo = mAdapter.getItem(position);
        List<ReplyVO> replyList = vo.getReplylist();
        replyList.addAll(list);
        vo.setReplylist(replyList);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void setCommentSucceed() {
        ToastUtils.show(getResources().getString(R.string.community_CommentSuccessToast));
        // The header count is raised locally and not fetched again.
        this.mCommentCount++;
        mTvTotalComment.setText(String.format(mActivity.getResources().getString(R.string.community_comment_dialog_title), mCommentCount));

        if (mCommentDialog != null) {
            // Resetting to 0 makes the delayed getCommentList request page 1, so the list is
            // replaced with the first page, which can include the new comment.
            pageIndex = 0;
            mHandler.postDelayed(() -> {
                mCommentDialog.dismissAllowingStateLoss();
                getCommentList();
            }, 1000);
        }
    }

    @Override
    public void showAttitudeResult(int position, StatementResultVO resultVO) {
        // The dialog goes on the host's support fragment manager, so the host activity must be an
        // AppCompatActivity.
        AttitudeNewDialog attitudeDialog = AttitudeNewDialog.newInstance(resultVO.getStatus());
        attitudeDialog.show(((AppCompatActivity) mActivity).getSupportFragmentManager(), AttitudeNewDialog.class.getSimpleName());

        // A negative position skips the row update and only shows the dialog.
        if (position >= 0) {
            PostingCommentVO vo = mAdapter.getItem(position);
            vo.setAttitudestatus(resultVO.getStatus());
            int attitudecount = vo.getAttitudecount();
            // 如果当前是点赞
            if (resultVO.getStatus() == 3) {
                attitudecount += 1;
                vo.setAttitudecount(attitudecount);
            } else {//取消点赞
                attitudecount -= 1;
                vo.setAttitudecount(attitudecount);
            }
            mAdapter.notifyItemChanged(position);
        }
    }
}
