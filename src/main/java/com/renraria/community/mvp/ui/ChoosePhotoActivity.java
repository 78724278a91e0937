/*
 * Shows the device's photos and videos in a four-column grid, grouped by album, and returns the
 * items the user ticks to the calling screen. ChoosePhotoPresenter does the loading and selection
 * work through the AlbumPickerView callbacks below. This activity owns the shared selection state
 * (the SparseArray and the list of selected items), which the presenter reads and changes through
 * its getters. Enable flags on each PhotoInfoVO limit ticking to one media type at a time.
 * initData asks for storage permission before any album loads. The confirm button returns the
 * selected list with finishTarget.
 */
package com.renraria.community.mvp.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.renraria.base_component.mvp.activity.BaseMvpActivity;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.AlbumInfoVO;
import com.renraria.community.mvp.bean.PhotoInfoVO;
import com.renraria.community.mvp.presenter.ChoosePhotoPresenter;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.util.FileStorage;
import app.util.ObjectUtils;
import app.util.PermissionRequester;
import app.recycler.GridSpacingDecoration;
import app.recycler.LifecycleScrollListener;
import app.core.base.util.toast.ToastUtils;
import app.community.adapter.PcPhotoAdapter;
import community.media.CommunityDialogs;
import app.community.AlbumPickerView;
import app.community.widget.AlbumTypePopup;
import com.jakewharton.rxbinding3.view.RxView;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The route path is how callers open this screen through ARouter; the four fields below are filled
 * from extras with the same names.
 */
@Route(path = "/community11/path_to_choose_photo")
public class ChoosePhotoActivity extends BaseMvpActivity<ChoosePhotoPresenter> implements AlbumPickerView, View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener<PhotoInfoVO>, BaseRecyclerAdapter.OnItemChildClickListener<PhotoInfoVO> {
    @Autowired(name = "max_choose_photo_count")
    public int mMaxImageCount;
    /**
     * When true, setAlbumTypeData enables only one media type, chosen by mIsSelectImages.
     */
    @Autowired(name = "has_chosen_image_video")
    public boolean mHasChosenImageVideo;
    /**
     * Copied into mIsSelectImages in initData; when set, resetAdapterDataState enables only type 1
     * items.
     */
    @Autowired(name = "to_choose_drawing")
    public boolean mToChooseDrawing;
    /**
     * Sent back unchanged as the boolean in the result Intent on confirm.
     */
    @Autowired(name = "reset_choose_drawing")
    public boolean mResetChooseDrawing;

    public static final String BUNDLE_EXTRA_TYPE = "bundle_extra_type";
    public int MAX_SELECTED_PHOTO_NUMBER = 9;
    /**
     * Request codes that onActivityResult uses to tell the two result paths apart.
     */
    public static final int IMAGE_REQUEST_CODE = 0x111;
    public static final int VIDEO_REQUEST_CODE = 0x112;

    public static final int ROUTE_TYPE_HOME = 1;
    public static final int ROUTE_TYPE_POST_EDIT = 2;
    public static final int ROUTE_TYPE_NEWS_EDIT = 3;
    public static final int ROUTE_TYPE_TOPIC_DETAIL = 4;
    public RecyclerView mRecyclerView;
    public PcPhotoAdapter mAdapter;
    public TextView mTvCmPhotoChoiceTitle;
    public TextView mTvCmPhotoChoiceConfirm;
    public RelativeLayout mRlCmPhotoChoiceTitle;

    public RecyclerView.OnScrollListener mGlideOnScrollListener;
    public boolean mIsSelectImages;
    /**
     * Cleared whenever another album is picked, and may be replaced as a whole by
     * setSelectedStatusPhotoInfoData, so read it through the getter instead of keeping a
     * reference.
     */
    public SparseArray<PhotoInfoVO> mSelectedStatusPhotoInfoSArray;
    public List<PhotoInfoVO> mSelectedPhotoList;
    public List<PhotoInfoVO> mPhotoInfoVOAllList;
    public int mType = ROUTE_TYPE_HOME;
    public List<AlbumInfoVO> mAlbumInfoVOList;
    public AlbumTypePopup mAlbumTypePopupWindow;
    /**
     * Type of the most recently ticked item; resetAdapterDataState sets it to 0, so the next tick
     * always counts as a type change.
     */
    public int mSelectType;

    public static final int PAGE_SIZE = 50;


    @Override
    public Bundle getRouteParams() {
        if (getIntent() != null) {
            return getIntent().getExtras();
        }
        return null;
    }

    /**
     * The result uses the simple class names "Boolean" and "PhotoInfoVO" as bundle keys, so the
     * receiver must read it with the same keys; the cast requires the list implementation to be
     * Serializable, which ArrayList is.
     */
    public static void finishTarget(Activity activity, List<PhotoInfoVO> data, boolean chooseDrawing) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean(Boolean.class.getSimpleName(), chooseDrawing);
        bundle.putSerializable(PhotoInfoVO.class.getSimpleName(), (Serializable) data);
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * When the ticked type differs from the last one, every adapter item is re-enabled only if it
     * matches the new type. For example, after a reset (mSelectType 0), ticking a type 2 item
     * disables all type 1 items, and a second type 2 tick skips the loop.
     */
    private void handleFileType(PhotoInfoVO item) {
        int currentTye = item.getType();
        if (mSelectType != currentTye) {
            // 如果两次选中的不一样，需要把 adapter 中的数据 enable 参数全部重置
            List<PhotoInfoVO> photoInfoVOS = getPhotoInfoVOS();
            for (int i = 0; i < photoInfoVOS.size(); i++) {
                PhotoInfoVO photoInfoVO = photoInfoVOS.get(i);
                mAdapter.getItem(i).setEnable(photoInfoVO.getType() == currentTye);
                mAdapter.notifyItemChanged(i);
            }
        }

        // 把 当前选中的类型 赋值给 全局变量
        mSelectType = currentTye;
        // 把 choose 里面的值也改了
        mType = currentTye;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_photo;
    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public void initView() {
        this.mRlCmPhotoChoiceTitle = (RelativeLayout) findViewById(R.id.rl_cmPhotoChoiceTitle);
        this.mTvCmPhotoChoiceTitle = (TextView) findViewById(R.id.tv_cmPhotoChoiceTitle);
        this.mTvCmPhotoChoiceConfirm = (TextView) findViewById(R.id.tv_cmPhotoChoiceConfirm);
        this.mRecyclerView = (RecyclerView) findViewById(R.id.rv_cmPhotoChoice);
    }

    @SuppressLint({"NewApi", "CheckResult"})
    @Override
    public void initAction() {
        this.mSelectedStatusPhotoInfoSArray = new SparseArray<>();
        this.mSelectedPhotoList = new ArrayList();
        this.mAdapter = new PcPhotoAdapter(mActivity);

        //spacing 单位是px
        int spacing = getResources().getDimensionPixelSize(R.dimen.dp_3);
        // The column count here must match the GridLayoutManager span count of 4 on the next line,
        // or the spacing will be computed for the wrong column.
        mRecyclerView.addItemDecoration(new GridSpacingDecoration(4, spacing, false));
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        // With change animations off, the many notifyItemChanged calls made on each tick redraw
        // items in place instead of cross-fading them.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener2(this);
        mAdapter.setOnItemChildClickListener(this);
        mTvCmPhotoChoiceTitle.setOnClickListener(this);
        // Only the first tap in each 800 ms window gets through, so the result is set and finish
        // is called once. setPhotoSelectedNumber disables the button while nothing is selected,
        // and a disabled view gets no clicks.
        RxView.clicks(mTvCmPhotoChoiceConfirm)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    finishTarget(mActivity, mSelectedPhotoList, mResetChooseDrawing);
                });

        mGlideOnScrollListener = new LifecycleScrollListener(mActivity);
        mRecyclerView.addOnScrollListener(mGlideOnScrollListener);
    }

    @Override
    public void initData() {
        // Must be set before the presenter loads albums, because setAlbumTypeData reads it.
        mIsSelectImages = mToChooseDrawing;
        setAlbumTypeTitle(getResources().getString(R.string.community_PhotoChoiceAlbumOfAllTitle));
        setPhotoSelectedNumber(0);
        getPresenter().handlerRouteParams();

        // Albums load only after storage access is granted; a denial closes the screen.
        PermissionRequester.requestPermissions(mActivity, granted -> {
            if (granted) {
                getPresenter().setAlbumData();
            } else {
                finish();
            }
        }, Permission.Group.STORAGE);
    }

    public File getImageCacheFile() {
        return FileStorage.getCommunityImageDir(mContext);
    }

    /**
     * The inserted range starts at the new item count minus the added count. For example, with 50
     * items already shown and 50 more added, the count becomes 100 and the range is positions 50
     * to 99. A null or empty page does nothing.
     */
    public void loadMorePhotoData(List<PhotoInfoVO> photoInfoVOList) {
        if (ObjectUtils.isNotEmpty(photoInfoVOList)) {
            mAdapter.addItems(photoInfoVOList);
            mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - photoInfoVOList.size(), photoInfoVOList.size());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case IMAGE_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        data.putExtra(BUNDLE_EXTRA_TYPE, ROUTE_TYPE_HOME);
                    }
                }
                break;
            case VIDEO_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        data.putExtra(BUNDLE_EXTRA_TYPE, ROUTE_TYPE_POST_EDIT);
                        setResult(Activity.RESULT_OK, data);
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed(View view) {
        if (mAlbumTypePopupWindow != null && mAlbumTypePopupWindow.isShowing()) {
            mAlbumTypePopupWindow.dismiss();
        } else {
            super.onBackPressed(view);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the title opens the album popup, and only after setAlbumTypeData has supplied a
        // non-empty album list.
        if (v.getId() != R.id.tv_cmPhotoChoiceTitle) {
            return;
        }
        if (mAlbumInfoVOList == null || mAlbumInfoVOList.size() == 0) {
            return;
        }
        // The popup is built once, from the album list held at that time. Its dismiss listener
        // restores the confirm button and clears the title's selected state.
        if (mAlbumTypePopupWindow == null) {
            mAlbumTypePopupWindow = new AlbumTypePopup(mActivity, mAlbumInfoVOList);
            mAlbumTypePopupWindow.setOnDismissListener(() -> {
                mTvCmPhotoChoiceConfirm.setVisibility(View.VISIBLE);
                mTvCmPhotoChoiceTitle.setSelected(false);
            });
        }
        if (mAlbumTypePopupWindow.isShowing()) {
            mAlbumTypePopupWindow.dismiss();
        } else {
            mTvCmPhotoChoiceConfirm.setVisibility(View.GONE);
            mTvCmPhotoChoiceTitle.setSelected(true);
            // Picking an album drops every selection and adapter item before the presenter loads
            // that album's photos, so ticks never carry over between albums.
            mAlbumTypePopupWindow.show(mRlCmPhotoChoiceTitle, (holder, position, data) -> {
                mSelectedStatusPhotoInfoSArray.clear();
                mSelectedPhotoList.clear();
                mAdapter.clearAll();
                getPresenter().setPhotoData(data);
            });
        }
    }

    @Override
    public Activity getContext() {
        return mActivity;
    }

    @Override
    public void showPhotoSelectedExcessiveToast() {
        CommunityDialogs.showPhotoChoiceExcessiveDialog(this, mMaxImageCount);
    }

    /**
     * AlbumPickerView 开始
     */
    @Override
    public List<PhotoInfoVO> getPhotoInfoVOS() {
        return mAdapter.getItems();
    }

    @Override
    public SparseArray<PhotoInfoVO> getSelectedStatusPhotoInfoS() {
        return this.mSelectedStatusPhotoInfoSArray;
    }

    @Override
    public List<PhotoInfoVO> getSelectedPhotoList() {
        return this.mSelectedPhotoList;
    }

    public List<PhotoInfoVO> getAllPhotoInfoVOS() {
        return this.mPhotoInfoVOAllList;
    }

    @Override
    public int getMaxSelectedPhotoNumber() {
        return this.mMaxImageCount;
    }

    public int getPageSize() {
        return PAGE_SIZE;
    }

    @Override
    public void resetAdapterDataState() {
        List<PhotoInfoVO> adapterData = mAdapter.getItems();
        for (int i = 0; i < adapterData.size(); i++) {
            PhotoInfoVO item = adapterData.get(i);
            if (mToChooseDrawing) {
                PhotoInfoVO photoInfoVO = mAdapter.getItem(i);
                photoInfoVO.setEnable(item.getType() == 1);
            } else {
                mAdapter.getItem(i).setEnable(true);
            }
            mAdapter.notifyItemChanged(i);
        }
        mSelectType = 0;
    }

    @Override
    public void setPhotoData(List<PhotoInfoVO> photoInfoVOList) {
        mAdapter.clearItems();
        mAdapter.addItems(photoInfoVOList);
    }

    @Override
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAlbumTypeData(List<AlbumInfoVO> albumInfoVOList) {
        for (AlbumInfoVO vo : albumInfoVOList) {
            List<PhotoInfoVO> photoInfoVOS = vo.getPhotos();
            for (PhotoInfoVO photoInfoVO : photoInfoVOS) {
                int type = photoInfoVO.getType();
                if (mHasChosenImageVideo) {
                    if (mIsSelectImages) {
                        photoInfoVO.setEnable(type == 1);
                    } else {
                        photoInfoVO.setEnable(type == 2);
                    }
                } else {
                    if (mIsSelectImages) {
                        photoInfoVO.setEnable(type == 1);
                    }
                }
            }
        }
        this.mAlbumInfoVOList = albumInfoVOList;
    }

    @Override
    public void setAlbumTypeTitle(String title) {
        this.mTvCmPhotoChoiceTitle.setText(title);
    }

    @Override
    public void setPhotoSelectedNumber(int number) {
        this.mTvCmPhotoChoiceConfirm.setSelected(number > 0);
        this.mTvCmPhotoChoiceConfirm.setEnabled(number > 0);
        this.mTvCmPhotoChoiceConfirm.setText(String.format(getResources().getString(R.string.community_PhotoChoiceNumber), new Object[]{Integer.valueOf(number), Integer.valueOf(this.mMaxImageCount)}));
    }

    @Override
    public void setImageMaxSelectedNumber(int number) {
    }

    @Override
    public void resetAlbumType(int mediaType) {
        mType = mediaType;
        mTvCmPhotoChoiceConfirm.setText(String.format(getResources().getString(
                R.string.community_PhotoChoiceNumber),
                0,
                mMaxImageCount));
    }

    @Override
    public void setSelectedStatusPhotoInfoData(SparseArray<PhotoInfoVO> selectedStatusPhotoInfoS) {
        this.mSelectedStatusPhotoInfoSArray = selectedStatusPhotoInfoS;
    }

    @Override
    public String getAlbumOfAllTitle() {
        return getResources().getString(R.string.community_PhotoChoiceAlbumOfAllTitle);
    }

    @Override
    public void notifyItemChanged(int position) {
        this.mAdapter.notifyItemChanged(position);
    }

    /**
     * AlbumPickerView 结束
     */

    /*************************image adapter start *****************/
    @Override
    public void onItemCLick(BaseViewHolder holder, int position, PhotoInfoVO item) {
        // Disabled items ignore taps. A type 2 item opens the preview for a result only if its
        // size is at most 1,073,741,824 bytes (1024³) and its duration is at most 600,000 ms (ten
        // minutes); otherwise a toast explains the limit. A type 1 tap does nothing here.
        if (!item.isEnable()) {
            return;
        }
        mType = item.getType();
        if (mType == ROUTE_TYPE_HOME) {
        } else if (mType == ROUTE_TYPE_POST_EDIT) {
            long videoSize = item.getVideoSize();
            long videoDuration = item.getVideoDuration();
            if (videoSize > 1024 * 1024 * 1024) {
                ToastUtils.show(getResources().getString(R.string.community_upload_video_limit_size));
            } else if (videoDuration > 10 * 60 * 1000) {
                ToastUtils.show(getResources().getString(R.string.community_upload_video_limit_duration));
            } else {

                CommunityVideoPreviewVideoViewActivity.startTargetForResult(mActivity, item, VIDEO_REQUEST_CODE);
            }
        }
    }

    //勾勾点击 防止连点
    public long lastTime;

    @Override
    public void onItemChildCLick(View childItemView, BaseViewHolder holder, int position, PhotoInfoVO item) {
        // The type filtering runs before the 500 ms check, so a tap that is dropped as too quick
        // still updates the enable flags.
        handleFileType(item);

        long currentTime = System.currentTimeMillis();
        if (currentTime - lastTime < 500) {
            return;
        }
        lastTime = currentTime;
        // The presenter toggles the item at this adapter position and updates the shared selection
        // state.
        getPresenter().selectPhotoDataOnChildNumber(item, position);
    }


    /***************************image adapter end *****************/

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onDestroy() {
        if (mRecyclerView != null && mGlideOnScrollListener != null) {
            mRecyclerView.removeOnScrollListener(mGlideOnScrollListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back dismisses the popup whenever it exists, even if it is not showing, and the key
        // still goes on to the superclass for normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mAlbumTypePopupWindow != null) {
            mAlbumTypePopupWindow.dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

}
