/*
 * Shows a post's images full screen in a horizontal RecyclerView that snaps one image per page,
 * with an index title, a long-press save bar, tap to close, double tap to send an attitude, and a
 * menu to delete, report, hide or block the post. Callers use startTarget, which puts the start
 * position, image list, user name and optionally the post detail into the intent, keyed by class
 * simple names. getRouteParams reads the post back and hands the extras to the presenter, which is
 * then driven through the PostImagePreviewView methods here. mCurrentPosition is shared by the
 * snap helper, the scroll listener, setCurrentItem and save, and the presenter reads it back.
 * initView must run before initAction and setImageListData, because both use the adapter it
 * creates.
 */
package com.renraria.community.mvp.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.renraria.base_component.dialog.AttitudeNewDialog;
import com.renraria.base_component.mvp.activity.BaseMvpActivity;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.PostingDetailVO;
import com.renraria.community.mvp.bean.RefreshNotInterestAndUserEventData;
import com.renraria.community.mvp.bean.ResourceBean;
import com.renraria.community.mvp.bean.request.BlackPostPublisherReq;
import com.renraria.community.mvp.bean.request.NotInterestPostReq;
import com.renraria.community.mvp.bean.request.PostDeleteReq;
import com.renraria.community.mvp.presenter.ScanBigImagePostPresenter;
import com.renraria.community.widgets.imagetag.ImageTagRelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.session.UserSession;
import app.launch.AppState;
import app.event.bus.EventBusManager;
import app.event.bus.LiveEventBusHelper;
import app.util.ActivityStack;
import app.util.ObjectUtils;
import app.core.base.util.toast.ToastUtils;
import app.common.base.ui.statusbar.StatusBarHelper;
import app.community.adapter.ScanBigImageAdapter2;
import community.media.CommunityDialogs;
import app.community.dialog.ReportDialogLauncher;
import app.community.PostImagePreviewView;

import java.io.Serializable;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

import uk.co.senab.photoview.PhotoView;

/**
 * Scan big image post activity.
 */
public class ScanBigImagePostActivity extends BaseMvpActivity<ScanBigImagePostPresenter> implements PostImagePreviewView, View.OnClickListener {

    /**
     * Last status returned by showAttitudeResult; a value of 3 makes the next double tap show the
     * attitude dialog instead of sending another request.
     */
    public int mAttitudeStatus;
    public RecyclerView mRvImage;
    public TextView mTvScanBigImageNumber;
    /**
     * Null until setImageListData replaces it with the list the presenter supplies; the snap
     * helper compares positions against its size.
     */
    public List<ResourceBean> mResourceBeanList;
    public ScanBigImageAdapter2 mImageAdapter;
    /**
     * Zero-based adapter index of the page on screen, read by the presenter and by the save
     * action.
     */
    public int mCurrentPosition;
    public ImageView mIvClose, mIvShare;
    public PostingDetailVO mPostingDetailVO;
    /**
     * Recreated empty on each setImageListData call and handed to the presenter through
     * getImageTagStatusArray.
     */
    public SparseBooleanArray mImageTagStatusArray;
    /**
     * Save bar: shown on long press, hidden when paging, after saving or on cancel.
     */
    public LinearLayout mLlSave;
    public TextView mTvSave, mTvClossSave;

    /**
     * Without a PostingDetailVO extra, mPostingDetailVO stays null, so double tap and the share
     * menu do nothing for screens opened this way. The list is cast to Serializable, so a
     * non-serializable list type throws ClassCastException here.
     */
    public static void startTarget(Activity activity, int position, List<ResourceBean> resourceBeans, String userName) {
        Intent intent = new Intent(activity, ScanBigImagePostActivity.class);
        intent.putExtra(Integer.class.getSimpleName(), position);
        intent.putExtra(ResourceBean.class.getSimpleName(), (Serializable) resourceBeans);
        intent.putExtra(String.class.getSimpleName(), userName);
        activity.startActivity(intent);
    }

    /**
     * The user name is taken from postingDetailVO, so it must be non-null; this is the only
     * launcher that enables double tap and the share menu.
     */
    public static void startTarget(Activity activity, int position, List<ResourceBean> resourceBeans, PostingDetailVO postingDetailVO) {
        Intent intent = new Intent(activity, ScanBigImagePostActivity.class);
        intent.putExtra(Integer.class.getSimpleName(), position);
        intent.putExtra(ResourceBean.class.getSimpleName(), (Serializable) resourceBeans);
        intent.putExtra(String.class.getSimpleName(), postingDetailVO.getUsername());
        intent.putExtra(PostingDetailVO.class.getSimpleName(), postingDetailVO);
        activity.startActivity(intent);
    }

    /**
     * On Lollipop and later the shared view animates into this screen under the transition name
     * from community_share_image; older versions start it plainly.
     */
    public static void startTarget(Activity activity, View sharedImage, int position, List<ResourceBean> resourceBeans, String userName) {
        Intent intent = new Intent(activity, ScanBigImagePostActivity.class);
        intent.putExtra(Integer.class.getSimpleName(), position);
        intent.putExtra(ResourceBean.class.getSimpleName(), (Serializable) resourceBeans);
        intent.putExtra(String.class.getSimpleName(), userName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedImage, activity.getResources().getString(R.string.community_share_image)).toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_bigimage_post;
    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public boolean isSetFitSystemWindow() {
        return false;
    }

    @Override
    public Bundle getRouteParams() {
        // Besides returning the extras, this sets mPostingDetailVO, which stays null when the
        // extra is absent.
        if (getIntent() != null) {
            mPostingDetailVO = (PostingDetailVO) getIntent().getSerializableExtra(PostingDetailVO.class.getSimpleName());
            return getIntent().getExtras();
        }
        return null;
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            postponeEnterTransition();
        }
        View decorView = getWindow().getDecorView();
        // Lets the layout extend under the status bar while keeping insets stable, since no
        // fitsSystemWindows padding is applied.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        StatusBarHelper.setStatusBarMode(mActivity, true);
        mRvImage = findViewById(R.id.rv_image);
        mTvScanBigImageNumber = findViewById(R.id.tv_scanBigImageNumber);
        mIvClose = findViewById(R.id.iv_close);
        mIvShare = findViewById(R.id.iv_share);
        mLlSave = findViewById(R.id.ll_save);
        mTvSave = findViewById(R.id.tv_save);
        mTvClossSave = findViewById(R.id.tv_closs_save);
        // Snaps one image per page, keeps the index title in sync and wires the gestures of the shown image
        new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager mLayoutManager, int velocityX, int velocityY) {
                // Called when a fling ends. A target at or past the list size, for example 5 with
                // five images, is returned untouched so the title and mCurrentPosition keep the
                // last real page.
                int position = super.findTargetSnapPosition(mLayoutManager, velocityX, velocityY);
                if (position >= mResourceBeanList.size()) {
                    return position;
                }
                mCurrentPosition = position;
                getPresenter().setCurrentIndexTitle();
                return position;
            }

            @Override
            public View findSnapView(RecyclerView.LayoutManager mLayoutManager) {
                // Hides the save bar whenever the helper looks for the snapped view, which happens
                // as paging settles, so the bar never stays over a different image.
                if(mLlSave.getVisibility() == View.VISIBLE){
                    mLlSave.setVisibility(View.GONE);
                }
                // The gesture listeners are set again on every snapped page, so whatever image
                // lands in view gets tap, long press and double tap handling.
                View view =  super.findSnapView(mLayoutManager);
                if (view != null) {
                    ImageTagRelativeLayout mItrl =  view.findViewById(R.id.itrl_scanBigImage);
                    if (mItrl != null) {
                        PhotoView mPhotoView=(PhotoView)mItrl.getImageView();
                        if (mPhotoView!=null){
                            // Returning false leaves the long press unconsumed, so the PhotoView
                            // keeps handling it.
                            mPhotoView.setOnLongClickListener(v -> {
                                mLlSave.setVisibility(View.VISIBLE);
                                return false;
                            });

                            //图片单击退出
                            mPhotoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                                @Override
                                public void onPhotoTap(View view, float v, float v1) {
                                    onBackPressed();
                                }

                                
                                public void onOutsidePhotoTap() {
                                    onBackPressed();
                                }

                            });
                            //图片双击点赞

                            mPhotoView.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
                                @Override
                                public boolean onSingleTapConfirmed(MotionEvent e) {
                                    return false;
                                }

                                @Override
                                public boolean onDoubleTap(MotionEvent e) {
                                    // Returning false after sending the attitude lets the
                                    // PhotoView still run its own double-tap handling.
                                    doubleClickEvent();
                                    return false;
                                }

                                @Override
                                public boolean onDoubleTapEvent(MotionEvent e) {
                                    return false;
                                }
                            });
                        }

                    }
                }
                return view;
            }

        }.attachToRecyclerView(mRvImage);
        // Start index from the launcher, defaulting to 0; the adapter receives it at construction.
        int currentPosition = getIntent().getIntExtra(Integer.class.getSimpleName(), 0);
        mImageAdapter = new ScanBigImageAdapter2(mActivity, currentPosition);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
        mRvImage.setLayoutManager(mLayoutManager);
        mRvImage.setAdapter(mImageAdapter);
        mRvImage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Covers drags that settle without a fling, where findTargetSnapPosition is not
                // consulted; skipping NO_POSITION and an unchanged index avoids redundant title
                // updates.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position != RecyclerView.NO_POSITION && position != mCurrentPosition) {
                        mCurrentPosition = position;
                        getPresenter().setCurrentIndexTitle();
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        getPresenter().handlerRouteParams();
    }

    @Override
    public void initAction() {
        // Adapter-level listeners repeat the PhotoView ones, so taps close the screen and long
        // press or double tap work on images bound through the adapter too.
        mImageAdapter.setOnImageClickListener(this::onBackPressed);
        mImageAdapter.setOnItemLongClickListener(() -> {
            mLlSave.setVisibility(View.VISIBLE);

        });
        mImageAdapter.setOnDoubleTapListener(() -> {
            doubleClickEvent();
        });
        mIvClose.setOnClickListener(this);
        mIvShare.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mTvClossSave.setOnClickListener(this);
    }

    private void doubleClickEvent(){
        // Nothing happens without post detail. Status 3 from either the post as loaded or the last
        // result in this visit shows the dialog; otherwise an attitude request with value 3 is
        // sent with position -1.
        if(mPostingDetailVO != null){
            if (mPostingDetailVO.getAttitudestatus() == 3 || mAttitudeStatus == 3) {
                CommunityDialogs.showAttitudeDialog((AppCompatActivity) mActivity, 3);
            } else {
                getPresenter().doAttitude(-1, new StatementReq(mPostingDetailVO.getId(),0,3, mPostingDetailVO.getPostuserid()));
            }
        }
    }

    @Override
    public void showAttitudeResult(int pos, StatementResultVO bean) {
        // Stored so a later double tap in this visit sees the new status even though
        // mPostingDetailVO is not updated.
        mAttitudeStatus = bean.getStatus();
        AttitudeNewDialog.newInstance(bean.getStatus()).show(getSupportFragmentManager(),"Attitude");
        // Any result in this visit tells the detail page to refresh.
        isNeedRefresh = true;
    }

    @Override
    public List<ResourceBean> getImageListData() {
        return mResourceBeanList;
    }

    @Override
    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    @Override
    public void setImageListData(List<ResourceBean> imageList) {
        // Replaces the adapter contents in full and resets the tag status array, so earlier tag
        // state does not carry over.
        mResourceBeanList = imageList;
        mImageTagStatusArray = new SparseBooleanArray();
        mImageAdapter.clearItems();
        mImageAdapter.addItems(imageList);
        mImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCurrentItem(int position) {
        mCurrentPosition = position;
        // Jumps without animation; the title is not updated here, so it is set separately through
        // setCurrentIndexTitle.
        mRvImage.scrollToPosition(position);
    }

    @Override
    public void setCurrentIndexTitle(int index, int totalCount) {
        // Fills the two placeholders of scan_bigImageNumber with the index and total count as
        // passed.
        mTvScanBigImageNumber.setText(String.format(getResources().getString(R.string.scan_bigImageNumber), index, totalCount));
    }

    @Override
    public void setUserName(String userName) {
        mImageAdapter.setWaterName(userName);
    }

    @Override
    public void setCurrentTagStatus(boolean hidden) {

    }

    @Override
    public void blackUserPostResult(BlackPostPublisherReq req) {
        // Posts the same blocked-publisher event to two channels with the publisher id, then
        // closes this screen and any open PostingDetailActivity, because the post is no longer
        // shown.
        ToastUtils.show(getResources().getString(R.string.black_user_post_desc));
        LiveEventBusHelper.getInstance().getChannel("event_refresh_topic_data").post(new RefreshNotInterestAndUserEventData(RefreshNotInterestAndUserEventData.BLACK_PUBLISHER, req.getUid()));
        LiveEventBusHelper.getInstance().getChannel("event_update_user_info").post(
                new RefreshNotInterestAndUserEventData(RefreshNotInterestAndUserEventData.BLACK_PUBLISHER, req.getUid()));
        finish();
        ActivityStack.getInstance().finishByClass(PostingDetailActivity.class);
    }

    @Override
    public void notInterestedPostResult(NotInterestPostReq req) {
        // Same flow as blocking, but the events carry the post id under NOT_INTEREST_POST.
        ToastUtils.show(getResources().getString(R.string.not_interested_post_desc));
        LiveEventBusHelper.getInstance().getChannel("event_refresh_topic_data").post(new RefreshNotInterestAndUserEventData(RefreshNotInterestAndUserEventData.NOT_INTEREST_POST, req.getPostingid()));
        LiveEventBusHelper.getInstance().getChannel("event_update_user_info").post(
                new RefreshNotInterestAndUserEventData(RefreshNotInterestAndUserEventData.NOT_INTEREST_POST, req.getPostingid()));
        finish();
        ActivityStack.getInstance().finishByClass(PostingDetailActivity.class);
    }

    @Override
    public SparseBooleanArray getImageTagStatusArray() {
        return mImageTagStatusArray;
    }

    public boolean isNeedRefresh = false;

    @Override
    public void onBackPressed() {
        // Every close through back, the close button or tapping the image posts the refresh flag
        // first; the finish calls in the block and not-interested results skip this.
        EventBusManager.getInstance().post("posting_detail_refresh", Boolean.valueOf(isNeedRefresh));
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.iv_close) {
            onBackPressed();
        } else if (id == R.id.iv_share) {//更多
            goShare();
        } else if (id == R.id.tv_save) {
            // Saving needs a loaded list; the bar is hidden afterwards whether or not a save ran.
            if (ObjectUtils.isNotEmpty(mResourceBeanList)) {
                // The adapter keeps the views bound last, which after paging may be a neighbour.
                View shown = mRvImage.getLayoutManager().findViewByPosition(mCurrentPosition);
                if (shown != null) {
                    mImageAdapter.waterLayout = shown.findViewById(R.id.view_scanBigImageWater);
                    mImageAdapter.imageTagLayout = shown.findViewById(R.id.itrl_scanBigImage);
                }
                mImageAdapter.saveWatermarkedImage();
            }
            mLlSave.setVisibility(View.GONE);
        } else if (id == R.id.tv_closs_save) {
            mLlSave.setVisibility(View.GONE);
        }
    }

    public void goShare() {
        if (mPostingDetailVO != null) {
            if (!AppState.ensureLoginPermission()) {
                return;
            }
            // Compares the publisher id with the signed-in uid; getPostuserid is dereferenced, so
            // it must be non-null.
            int isMine = mPostingDetailVO.getPostuserid().equals(UserSession.getCurrentUid()) ? 1 : 0;
            ReportDialogLauncher.showReportDeleteDialog(getSupportFragmentManager(), isMine, v -> {
                final int l_id = v.getId();
                // The same view_bg entry deletes for the owner and reports for everyone else.
                if (l_id == R.id.view_bg) {
                    if (isMine != 0) {
                        deletePost();
                    } else {
                        ReportActivity.startTarget(mActivity, ReportActivity.POST, mPostingDetailVO.getId());
                    }
                } else if (l_id == R.id.tv_no_interest) {
                    getPresenter().notInterestedPost(new NotInterestPostReq(mPostingDetailVO.getId()));
                } else if (l_id == R.id.tv_block_publisher) {
                    getPresenter().blackUserPost(new BlackPostPublisherReq(mPostingDetailVO.getPostuserid()));
                }
            });
        }
    }


    public void finishCurrentPage() {
    }

    @Override
    public String registerEvent() {
        // Subscribes this screen to the event_show_image_tag channel.
        return "event_show_image_tag";
    }

    @Override
    public void receiveEvent(Object data) {

    }

    public void deletePost(){
        // Asks for confirmation first; only the dialog's callback sends the delete request with
        // the post id.
        CommunityDialogs.showDeletePostsDialog((androidx.fragment.app.FragmentActivity) this, v -> getPresenter().deletePost(new PostDeleteReq().setPostingid(mPostingDetailVO.getId())));
    }
}
