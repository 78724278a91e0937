/*
 * Shows a horizontally paged, full-screen viewer for a list of images that arrives in the intent,
 * with a page counter and a save button. startTarget packs the index, the list and the user name
 * into extras keyed by simple class names. initData hands the route parameters to the presenter,
 * and the ImagePreviewView callbacks below let it fill the list, jump to a page, set the watermark
 * name and update the counter. mCurrentPosition is shared by the snap helper, those callbacks and
 * the save path, and it decides which page is saved or tagged.
 */
package com.renraria.community.mvp.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renraria.base_component.mvp.activity.BaseMvpActivity;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.BigImageResourceVO;
import com.renraria.community.mvp.bean.ResourceBean;
import com.renraria.community.mvp.presenter.ScanBigImagePresenter;

import androidx.recyclerview.widget.PagerSnapHelper;

import app.event.bus.EventBusManager;
import app.util.ObjectUtils;
import app.community.adapter.ScanBigImageAdapter;
import app.community.ImagePreviewView;

import java.io.Serializable;
import java.util.List;

public class ScanBigImageActivity extends BaseMvpActivity<ScanBigImagePresenter> implements ImagePreviewView, View.OnClickListener {
    public RecyclerView mRvImage;
    public TextView mTvScanBigImageNumber, mTvScanBigImageSave;
    public ScanBigImageAdapter mImageAdapter;
    /**
     * This is null until setImageListData supplies the list.
     */
    public List<ResourceBean> mResourceBeanList;
    /**
     * This is recreated empty every time a new list is set.
     */
    public SparseBooleanArray mImageTagStatusArray;
    public int mCurrentPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_bigimage;
    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public Bundle getRouteParams() {
        // Returns null when there is no intent. The extras themselves may also be null.
        if (getIntent() != null) {
            return getIntent().getExtras();
        } else {
            return null;
        }
    }

    @Override
    public void initAction() {
        mTvScanBigImageSave.setOnClickListener(this);
        // Tapping an image behaves like Back. This needs mImageAdapter, which initView creates.
        mImageAdapter.setOnImageClickListener(this::onBackPressed);
    }

    @Override
    public void initData() {
        getPresenter().handlerRouteParams();
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Holds the shared-element enter transition until it is explicitly started again, so
            // the animation can wait for the image to be ready.
            postponeEnterTransition();
        }
        mRvImage = findViewById(R.id.rv_image);
        mTvScanBigImageNumber = findViewById(R.id.tv_scanBigImageNumber);
        mTvScanBigImageSave = findViewById(R.id.tv_scanBigImageSave);
        // 页面滚动位置状态监听
        PagerSnapHelper monitor = new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int targetPosition, int recyclePadding) {
                // super picks the page a fling snaps to. Only positions below the list size are
                // stored as current and pushed to the counter.
                int adapterPosition = super.findTargetSnapPosition(layoutManager, targetPosition, recyclePadding);
                if (adapterPosition < mResourceBeanList.size()) {
                    mCurrentPosition = adapterPosition;
                    getPresenter().setCurrentIndexTitle();
                }
                return adapterPosition;
            }
        };
        monitor.attachToRecyclerView(mRvImage);
        // 获取位置索引
        int currentPosition = getIntent().getIntExtra(Integer.class.getSimpleName(), 0);
        // 初始化adapter
        mImageAdapter = new ScanBigImageAdapter(mActivity, currentPosition);
        // 配置列表控件属性
        mRvImage.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        // The adapter is built with the start index read from the intent, defaulting to 0.
        mRvImage.setAdapter(mImageAdapter);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_scanBigImageTagHide) {
            // Flips the adapter's scan flag and redraws every item. When images exist, it then
            // posts the current page's resource bean under the show/hide key.
            getPresenter().changeTagStatus();
            mImageAdapter.setScanEnabled(!mImageAdapter.isScanEnabled());
            mImageAdapter.notifyDataSetChanged();
            if (ObjectUtils.isNotEmpty(mResourceBeanList)) {
                BigImageResourceVO vo = new BigImageResourceVO().setKey("event_scan_bigimage_show_hide")
                        .setResourceBean(mResourceBeanList.get(mCurrentPosition));
                EventBusManager.getInstance().post("event_scan_bigimage", vo);
            }
        } else if (view.getId() == R.id.tv_scanBigImageSave) {
            // Saving is skipped when the list is null or empty.
            if (ObjectUtils.isNotEmpty(mResourceBeanList)) {
                // The adapter keeps the views bound last, which after paging may be a neighbour.
                View shown = mRvImage.getLayoutManager().findViewByPosition(mCurrentPosition);
                // If the current page has no laid-out view, the adapter keeps whatever layouts it
                // held before and saves with those.
                if (shown != null) {
                    mImageAdapter.waterLayout = shown.findViewById(R.id.view_scanBigImageWater);
                    mImageAdapter.imageTagLayout = shown.findViewById(R.id.itrl_scanBigImage);
                }
                mImageAdapter.saveWatermarkedImage();
            }
        }
    }

    @Override
    public void receiveEvent(Object object) {
    }

    @Override
    public String registerEvent() {
        // This is the event key this screen subscribes to. receiveEvent ignores whatever arrives
        // under it.
        return "event_show_image_tag";
    }

    @Override
    public List<ResourceBean> getImageListData() {
        return mResourceBeanList;
    }

    @Override
    public SparseBooleanArray getImageTagStatusArray() {
        return mImageTagStatusArray;
    }

    @Override
    public void setImageListData(List<ResourceBean> imageListData) {
        // Replaces the list, resets the tag statuses, and refills the adapter from scratch.
        this.mResourceBeanList = imageListData;
        mImageTagStatusArray = new SparseBooleanArray();
        mImageAdapter.clearItems();
        mImageAdapter.addItems(imageListData);
        mImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCurrentIndexTitle(int current, int total) {
        // current and total are formatted into the scan_bigImageNumber string resource as given.
        mTvScanBigImageNumber.setText(String.format(getResources().getString(R.string.scan_bigImageNumber), current, total));
    }

    @Override
    public void setCurrentTagStatus(boolean isShowTag) {

    }

    @Override
    public void setCurrentItem(int mCurrentPosition) {
        this.mCurrentPosition = mCurrentPosition;
        // A programmatic scroll does not pass through the snap helper, so the position is stored
        // here directly.
        mRvImage.scrollToPosition(mCurrentPosition);
    }

    @Override
    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    @Override
    public void setUserName(String userName) {
        // The user name becomes the watermark text that the adapter uses.
        mImageAdapter.setWaterName(userName);
    }

    public static void startTarget(Activity activity, int index, List<ResourceBean> imageList, String userName) {
        Intent intent = new Intent(activity, ScanBigImageActivity.class);
        intent.putExtra(Integer.class.getSimpleName(), index);
        // The list must be Serializable, for example an ArrayList, or this cast throws
        // ClassCastException. The extras are keyed "Integer", "ResourceBean" and "String".
        intent.putExtra(ResourceBean.class.getSimpleName(), (Serializable) imageList);
        intent.putExtra(String.class.getSimpleName(), userName);
        activity.startActivity(intent);
    }

    /**
     * 带转场动画
     */
    public static void startTarget(Activity activity, View shareElement, int index, List<ResourceBean> imageList, String userName) {
        Intent intent = new Intent(activity, ScanBigImageActivity.class);
        intent.putExtra(Integer.class.getSimpleName(), index);
        intent.putExtra(ResourceBean.class.getSimpleName(), (Serializable) imageList);
        intent.putExtra(String.class.getSimpleName(), userName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The transition name comes from community_share_image. On versions before Lollipop
            // the activity starts with no shared-element animation.
            Bundle options = androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(activity, shareElement,
                    activity.getResources().getString(R.string.community_share_image)).toBundle();
            activity.startActivity(intent, options);
        } else {
            activity.startActivity(intent);
        }
    }
}
