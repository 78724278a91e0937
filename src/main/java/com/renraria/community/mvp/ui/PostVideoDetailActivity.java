/*
 * Shows a vertical, page-at-a-time feed of full-screen videos, opened by route with a detail id
 * and a type that picks a posting or a column video. initData asks the presenter for the first
 * item; its callback adds that item to the adapter, and for postings it also starts the
 * recommendation paging that appends more videos as the user nears the end. The layout-manager
 * listener starts and releases Jzvd playback as pages change and keeps currentPosition, which the
 * result callbacks use to ignore answers for pages no longer shown. Item clicks send follow, like,
 * comment and profile actions to the presenter. The share menu leads to the delete,
 * not-interested, report and block flows.
 */
package com.renraria.community.mvp.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.commonmodule.bean.req.ShareReq;
import com.renraria.base_component.dialog.CommentDialog;
import com.renraria.base_component.mvp.activity.BaseMvpActivity;
import com.renraria.base_component.mvp.community.AppShareModel;
import com.renraria.base_component.mvp.community.bean.FollowingResultVO;
import com.renraria.base_component.mvp.community.bean.IBaseVideoDetailVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.FollowingReq;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.ColumnVideoDetailVO;
import com.renraria.community.mvp.bean.PostingDetailVO;
import com.renraria.community.mvp.bean.RefreshNotInterestAndUserEventData;
import com.renraria.community.mvp.bean.request.BlackPostPublisherReq;
import com.renraria.community.mvp.bean.request.ColumnVideoDetailReq;
import com.renraria.community.mvp.bean.request.NotInterestPostReq;
import com.renraria.community.mvp.bean.request.PostDeleteReq;
import com.renraria.community.mvp.bean.request.PostShareReq;
import com.renraria.community.mvp.bean.request.PostVideoRecommendReq;
import com.renraria.community.mvp.bean.request.PostingDetailReq;
import com.renraria.community.mvp.presenter.PostVideoDetailPresenter;
import com.renraria.community.mvp.ui.mine.PersonalHomepageActivity;
import com.renraria.community.widgets.layoutmanager.ScrollPagerLayoutManager;
import com.renraria.community.widgets.videoplayer.DetailVideoView;
import com.umeng.socialize.UMShareAPI;

import app.session.UserSession;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.launch.AppState;
import app.event.bus.LiveEventBusHelper;
import app.util.CommunityShare;
import app.util.ScreenUtils;
import app.util.Logger2;
import app.util.FormatUtils;
import app.core.base.util.toast.ToastUtils;
import app.community.adapter.VideoPostAdapter;
import app.community.PostVideoDetailView;
import community.media.CommunityDialogs;
import app.widget.callback2.ViewActionListener;

import java.util.List;

@Route(path = "/community6/path_to_community_posting_video_detail")
public class PostVideoDetailActivity extends BaseMvpActivity<PostVideoDetailPresenter> implements PostVideoDetailView
        , View.OnClickListener {

    /**
     * Compared against mDetailType, which the router fills from the "type" extra; any other value
     * loads nothing in initData.
     */
    public static final int TYPE_POST_VIDEO_DETAIL = 0;
    public static final int TYPE_COLUMN_VIDEO_DETAIL = 1;

    public static final int REQUEST_INDEX = 2;
    /**
     * Number of recommended videos asked for in each request.
     */
    public static final int REQUEST_PAGE_SIZE = 5;

    /**
     * Pre-incremented before each recommendation request, so the first request asks for page 1;
     * onFailed steps it back on a recommendation error so the next request repeats the same page.
     */
    public int pageIndex;

    public RecyclerView rvVideoList;
    public VideoPostAdapter mAdapter;
    public ScrollPagerLayoutManager mLayoutManager;

    /**
     * Injected from the "postingId" extra; used as the detail request id and as the seed of the
     * first recommendation request.
     */
    @Autowired(name = "postingId")
    public String mDetailId;
    @Autowired(name = "type")
    public int mDetailType;

    /**
     * Index of the page on screen, starting at 0. Result callbacks compare against it and drop
     * results for other pages.
     */
    public int currentPosition;

    public int mCommentCount;

    /**
     * Latest comment input dialog; showCommentResult dismisses it once the comment is accepted.
     */
    public CommentDialog mCommentDialog;


    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public boolean isSetFitSystemWindow() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_post_video_detail;
    }

    @Override
    public void initData() {
        if (mDetailType == TYPE_POST_VIDEO_DETAIL) {
            getPostVideoDetail();
        } else if (mDetailType == TYPE_COLUMN_VIDEO_DETAIL) {
            getColumnVideoDetail();
        }
    }

    @Override
    public void initView() {
        // Lays the content out behind the status bar; together with isSetFitSystemWindow returning
        // false, the video fills the whole screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ImageView ivShare = findViewById(R.id.iv_share);
        ivShare.setOnClickListener(this);
        // Sharing is offered only for postings; shareVideo is reached only through this button.
        ivShare.setVisibility(mDetailType == TYPE_POST_VIDEO_DETAIL ? View.VISIBLE : View.GONE);
        rvVideoList = findViewById(R.id.rv_video_feed);
        // This layout manager reports page changes through the listener set in
        // initLayoutManagerListener.
        mLayoutManager = new ScrollPagerLayoutManager(this, RecyclerView.VERTICAL);
        rvVideoList.setLayoutManager(mLayoutManager);
        mAdapter = new VideoPostAdapter(this);
        rvVideoList.setAdapter(mAdapter);
    }

    @Override
    public void initAction() {
        // These listeners use mLayoutManager, mAdapter and rvVideoList, so they depend on initView
        // having created them first.
        initLayoutManagerListener();
        initAdapterClickListener();
        initRecyclerViewOnTouchListener();
    }

    /**
     * Holder of the most recently clicked item; follow, like and comment results and the
     * comment-sheet close callback update views through it.
     */
    public BaseViewHolder mViewHolder;

    private void initAdapterClickListener() {
        mAdapter.setOnItemChildClickListener((BaseRecyclerAdapter.OnItemChildClickListener<IBaseVideoDetailVO>)
                (view, holder, position, item) -> {
                    // Stored so asynchronous results can reach this item's views; a later click on
                    // another item replaces it.
                    mViewHolder = holder;
                    DetailVideoView videoPlayer = holder.findView(R.id.videoView);
                    boolean isLiked = item.isLikeVideo();
                    int id = view.getId();
                    // Tapping the avatar, name or time opens the publisher's homepage without
                    // requiring login.
                    if (id == R.id.iv_userAvatar || id == R.id.tv_userName || id == R.id.tv_time) {
                        PersonalHomepageActivity.startTarget(view.getContext(), item.getPostUserId());
                    } else if (id == R.id.bt_follow) {
                        // When ensureLoginPermission returns false, the handler returns and no
                        // request is sent.
                        if (!AppState.ensureLoginPermission()) {
                            return;
                        }
                        getPresenter().doFollow(position, new FollowingReq(item.getPostUserId()));
                    } else if (id == R.id.tv_expand) {
                        getPresenter().resetContentLayout(holder, view);
                    } else if (id == R.id.tv_commentHint) {
                        if (!AppState.ensureLoginPermission()) {
                            return;
                        }
                        mCommentDialog = CommentDialog.newInstance();
                        mCommentDialog.show(getSupportFragmentManager(), (v, commentContent) -> {
                            // Comment type is 1 for postings and 6 for column videos, so the
                            // server files the comment under the matching content kind.
                            ReplyReq req = new ReplyReq()
                                    .setTargetid(item.getDetailId())
                                    .setCommenttype(mDetailType == TYPE_POST_VIDEO_DETAIL ? 1 : 6)
                                    .setOperationtype(1)
                                    .setContent(commentContent);
                            getPresenter().makeComment(position, 1, req);
                        });
                    } else if (id == R.id.iv_like || id == R.id.tv_likeCount) {
                        if (!AppState.ensureLoginPermission()) {
                            return;
                        }
                        // The effect animation runs only when the item is not yet liked.
                        // doAttitude is called either way, so this button can also remove a like.
                        getPresenter().showAttitudeDialog(isLiked == false, videoPlayer);
                        getPresenter().doAttitude(false, position, mDetailType, item);
                    } else if (id == R.id.surface_container) {
                        if (!AppState.ensureLoginPermission()) {
                            return;
                        }
                        // 点击视频画面，显示点赞效果
                        getPresenter().showAttitudeDialog(true, videoPlayer);
                        // A tap on the video area always plays the effect but sends a like only
                        // when the item is not liked yet, so repeated taps never remove a like.
                        if (!isLiked) {
                            // 未点赞时触发点赞
                            getPresenter().doAttitude(true, position, mDetailType, item);
                        }
                    } else if (id == R.id.iv_comment || id == R.id.tv_commentCount) {
                        // Example: screen height 2000 px and 50 dp = 150 px give (2000 - 150) / 2
                        // - 2000 * 3 / 10 / 2 = 925 - 300 = 625. The content block moves up 625 px
                        // and shrinks to 90% to make room for the comment sheet.
                        int margin = (ScreenUtils.getScreenHeight() - ScreenUtils.dpToPxInt(50.0F)) / 2 - ScreenUtils.getScreenHeight() * 3 / 10 / 2;
                        holder.findView(R.id.cl_videoContent).animate()
                                .translationY(-margin)
                                .scaleX(0.9f)
                                .scaleY(0.9f);
                        CommunityDialogs.showVideoCommentDialog(this, item.getDetailId(), mDetailType,
                                item.getCommentCount(), () -> {
                                    // Restores the block when the sheet closes; it goes through
                                    // mViewHolder, so it affects whichever holder was clicked
                                    // last.
                                    mViewHolder.findView(R.id.cl_videoContent).animate()
                                            .translationY(0)
                                            .scaleX(1)
                                            .scaleY(1);
                                });
                    }
                });
    }

    private void initLayoutManagerListener() {
        mLayoutManager.setOnScrollPagerListener(new ViewActionListener() {

            // Starts the first page's video. Because currentPosition starts at 0, page 0 never
            // passes the check in onItemUnchecked, so this is the only place its playback starts.
            @Override
            public void onViewClicked(View view) {
                Logger2.logInfo("onInitComplete: ");
                startPlayVideo(view);
            }

            @Override
            public void onItemUnchecked(View view, boolean isLastElement, int position) {
                Logger2.logInfo("onPageSelected: isLastElement = " + isLastElement + ", position = " + position);
                // Selecting the page already recorded does nothing, so playback is not restarted.
                if (currentPosition != position) {
                    currentPosition = position;
                    // Only postings are checked for deletion; the cast assumes every adapter item
                    // in posting mode is a PostingDetailVO.
                    if (mDetailType == TYPE_POST_VIDEO_DETAIL
                            && ((PostingDetailVO) mAdapter.getItem(position)).getDeleted() == 1) {
                        ToastUtils.show(getResources().getString(R.string.community_video_deleted_desc));

                        // A deleted video is not played; the page shows a toast and closes after
                        // 1000 ms.
                        new Handler().postDelayed(() -> finish(), 1000);
                        return;
                    }
                    startPlayVideo(view);
                }
            }

            @Override
            public void onItemChecked(View view, boolean isNext, int position) {
                // Any exception from the player lookup or paging is printed and swallowed, so a
                // failing release does not break scrolling.
                try {
                    Logger2.logInfo("onPageRelease: isScrollToNext = " + isNext + ", position = " + position);
                    Jzvd jzvd = view.findViewById(R.id.videoView);
                    if (jzvd != null) {
                        // Releases players only when the page being left holds the URL Jzvd is
                        // currently playing and its state is not 1.
                        if (Jzvd.CURRENT_JZVD != null
                                && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                            if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.state != 1) {
                                Jzvd.releaseAllVideos();
                            }
                        }
                    }
                    // Example with 5 items: the fetch fires when leaving position 5 - 2 - 1 = 2.
                    // With fewer than 2 items it fires on every release. The last item's id seeds
                    // the request.
                    if (mDetailType == TYPE_POST_VIDEO_DETAIL
                            && (mAdapter.getItemCount() < 2 || position == mAdapter.getItemCount() - 2 - 1)) {
                        // 获取新数据
                        getPostVideoRecommendList(mAdapter.getItem(mAdapter.getItemCount() - 1).getDetailId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initRecyclerViewOnTouchListener() {
        rvVideoList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // For each touch, the presenter decides from the holder and raw coordinates
                // whether an inner scroll view needs the gesture. When it does, the RecyclerView
                // is told not to intercept, so it does not page. Returning false leaves the event
                // for normal dispatch.
                View childView = rv.findChildViewUnder(e.getX(), e.getY());
                if (childView != null) {
                    BaseViewHolder vh = (BaseViewHolder) rv.getChildViewHolder(childView);
                    rv.requestDisallowInterceptTouchEvent(getPresenter().justScrollViewNeedIntercept(vh, e.getRawX()
                            , e.getRawY()));
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    private void getPostVideoDetail() {
        getPresenter().getPostVideoDetail(true, new PostingDetailReq(mDetailId));
    }

    private void getColumnVideoDetail() {
        // Column requests also carry the current user's id.
        getPresenter().getColumnVideoDetail(true, new ColumnVideoDetailReq(mDetailId, UserSession.getCurrentUid()));
    }

    private void getPostVideoRecommendList(String postingId) {
        // ++pageIndex here pairs with the decrement in onFailed.
        PostVideoRecommendReq req = new PostVideoRecommendReq(postingId, UserSession.getCurrentUid(),
                ++pageIndex, REQUEST_PAGE_SIZE);
        getPresenter().getPostVideoRecommendList(req);
    }

    /**
     * 播放视频
     */
    private void startPlayVideo(View view) {
        // Either a missing page view or a missing player view is ignored.
        if (view != null) {
            DetailVideoView detailVideoView = view.findViewById(R.id.videoView);
            if (detailVideoView != null) {
                detailVideoView.startVideo();
            }
        }
    }

    /**
     * 释放视频播放器
     */
    private void releaseVideoPlayer() {
        Jzvd.releaseAllVideos();
    }

    @Override
    public void showPostDetail(PostingDetailVO vo) {
        // The detail is added as the first item, and recommendations are then requested with
        // mDetailId as seed. Column details in showColumnDetail do not request more.
        mCommentCount = vo.getCommentCount();
        mAdapter.addItem(vo);
        mAdapter.notifyDataSetChanged();
        getPostVideoRecommendList(mDetailId);
    }

    @Override
    public void showColumnDetail(ColumnVideoDetailVO vo) {
        // Stamps the column item with the routed id so later comment and share actions use it.
        vo.setDetailId(mDetailId);
        mCommentCount = vo.getCommentCount();
        mAdapter.addItem(vo);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPostVideoRecommendList(List<? extends IBaseVideoDetailVO> list) {
        mAdapter.addVideos(list);
        // Start index is the new count minus the added size: with 1 item and 5 added the count is
        // 6, so rows 1 to 5 are inserted.
        mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - list.size(), list.size());
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onDestroy() {
        // Players are released before super.onDestroy, and the share SDK instance is released
        // afterwards.
        releaseVideoPlayer();
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    public void onFailed(int cmd, String msg, int code) {
        // Only recommendation failures roll back the page counter; other failures change nothing
        // here.
        if (cmd == PostVideoDetailPresenter.RECOMMEND_LIST_ERROR_CODE) {
            pageIndex--;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_share) {
            shareVideo();
        }
    }

    @Override
    public void receiveEvent(Object data) {

    }

    @Override
    public void onBackPressed() {
        // When Jzvd handles the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    private void shareVideo() {
        // Shares the page on screen; a null item does nothing.
        IBaseVideoDetailVO vo = mAdapter.getItem(currentPosition);
        if (vo != null) {
            if (!AppState.ensureLoginPermission()) {
                return;
            }
            // isSelf is true when the publisher is the current user, and it selects share menu
            // type 2 instead of 1.
            boolean isSelf = FormatUtils.isCurrentId(vo.getPostUserId());
            getPresenter().getShareData(isSelf, vo, new ShareReq(1, vo.getDetailId()));
        }
    }

    @Override
    public void showShareData(boolean isSelf, IBaseVideoDetailVO vo, AppShareModel model) {
        int type = isSelf ? 2 : 1;
        CommunityShare.shareWithManager(getSupportFragmentManager(), model, type,
                (shareType, uMPlatform) -> getPresenter().postShare(new PostShareReq(vo.getDetailId(), 1, uMPlatform)),
                operationType -> {
                    // Menu operation 3 deletes, 1 marks the post not interesting, 2 opens a report
                    // and 4 blocks the publisher.
                    if (operationType == 3) {
                        deletePost();
                    } else if (operationType == 1) {
                        getPresenter().notInterestedPost(new NotInterestPostReq(vo.getDetailId()));
                    } else if (operationType == 2) {
                        ReportActivity.startTarget(mActivity, ReportActivity.POST, vo.getDetailId());
                    } else if (operationType == 4) {
                        getPresenter().blackUserPost(new BlackPostPublisherReq(vo.getPostUserId()));
                    }
                });
    }

    private void deletePost() {
        // The post id is read from currentPosition when the user confirms, not when the dialog
        // opens.
        CommunityDialogs.showDeletePostsDialog(this,
                v -> getPresenter().deletePost(new PostDeleteReq().setPostingid(mAdapter.getItem(currentPosition).getDetailId())));
    }

    @Override
    public String registerEvent() {
        return "video_notify_detail";
    }

    @Override
    public void showFollowResult(int position, FollowingResultVO vo) {
        // A result for a page the user has already left is ignored, because mViewHolder may not
        // match that position.
        if (position != currentPosition) {
            return;
        }
        mAdapter.onFollowSuccess(mViewHolder, position, vo.isFollow());
    }

    @Override
    public void showAttitudeResult(int position, StatementResultVO vo) {
        if (position != currentPosition) {
            return;
        }
        mAdapter.updateLikeStatus(mViewHolder, position, vo.getStatus());
    }

    @Override
    public void showCommentResult(int position) {
        ToastUtils.show(getResources().getString(R.string.community_CommentSuccessToast));
        // The dialog closes even when the count update is skipped for a stale position.
        if (mCommentDialog != null) {
            mCommentDialog.dismiss();
        }
        if (position != currentPosition) {
            return;
        }
        mAdapter.increaseCommentCount(mViewHolder, position);
    }

    @Override
    public void notInterestedPostResult(NotInterestPostReq req) {
        ToastUtils.show(getResources().getString(R.string.not_interested_post_desc));
        // Both channels get the same event so other screens can drop the post before this page
        // closes.
        LiveEventBusHelper.getInstance().getChannel("event_refresh_topic_data")
                .post(new RefreshNotInterestAndUserEventData(RefreshNotInterestAndUserEventData.NOT_INTEREST_POST, req.getPostingid()));
        LiveEventBusHelper.getInstance().getChannel("event_update_user_info")
                .post(new RefreshNotInterestAndUserEventData(RefreshNotInterestAndUserEventData.NOT_INTEREST_POST, req.getPostingid()));
        finish();
    }

    @Override
    public void blackUserPostResult(BlackPostPublisherReq req) {
        ToastUtils.show(getResources().getString(R.string.black_user_post_desc));
        LiveEventBusHelper.getInstance().getChannel("event_refresh_topic_data")
                .post(new RefreshNotInterestAndUserEventData(RefreshNotInterestAndUserEventData.BLACK_PUBLISHER, req.getUid()));
        LiveEventBusHelper.getInstance().getChannel("event_update_user_info")
                .post(new RefreshNotInterestAndUserEventData(RefreshNotInterestAndUserEventData.BLACK_PUBLISHER, req.getUid()));
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so its callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 通知个人中心后关闭当前页
     */
    @Override
    public void finishCurrentPage() {
        // Posts 1 on "mine_key" before closing.
        LiveEventBusHelper.getInstance().getChannel("mine_key").post(
                1);
        finish();
    }

    public static void startTarget(String postingId, int type) {
        ARouter.getInstance().build("/community6/path_to_community_posting_video_detail")
                .withString("postingId", postingId)
                .withInt("type", type)
                .navigation();
    }
}
