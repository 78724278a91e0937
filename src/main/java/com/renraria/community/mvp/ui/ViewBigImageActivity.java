/*
 * Shows images in a full-screen swipeable pager, reached through an ARouter route, with an
 * "n/total" title. The route fields are filled from the launch extras. initData builds the list:
 * when a single URL is given, it is appended to any list that was passed. It then creates the
 * adapter and jumps to the starting page. initAction uses that adapter, so it needs initData to
 * have run first. A tap, a dismiss from the adapter, or the close button all finish the activity.
 */
package com.renraria.community.mvp.ui;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.renraria.base_component.mvp.activity.BaseActivity;
import com.renraria.base_component.widgets.mall.HackyViewPager;
import com.renraria.community.R;

import app.community.adapter.PhotoPagerAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/community9/path_to_view_big_image")
public class ViewBigImageActivity extends BaseActivity {

    public HackyViewPager mViewPager;

    public ImageView mIvClose;

    public PhotoPagerAdapter mAdapter;

    @Autowired(name = "big_image_list_single")
    public String singleImageUrl;

    @Autowired(name = "current_image_position")
    public int mPosition;//图片下标，从0开始

    @Autowired(name = "big_image_list")
    public List<String> mImageList;

    public TextView mTvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_view_big_image;
    }

    @Override
    public boolean isSetFitSystemWindow() {
        return false;
    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public void initData() {
        // With no list passed, an empty list is created so that the single-image URL can be added.
        if (this.mImageList == null) {
            this.mImageList = new ArrayList<>();
        }
        if (!TextUtils.isEmpty(singleImageUrl)) {//直接传单张图片
            // The single URL is appended after any passed images, so mPosition still indexes the
            // passed list.
            this.mImageList.add(singleImageUrl);
        }
        setTitleText(mPosition);
        mAdapter = new PhotoPagerAdapter(mActivity, mImageList);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(mPosition);
    }

    private void setTitleText(int index) {
        // Converts the zero-based index to a one-based label; for example, index 0 of 3 images
        // shows "1/3".
        String countStr = (index + 1) + "/" + mImageList.size();
        mTvTitle.setText(countStr);
    }

    @Override
    public void initView() {
        mViewPager = findViewById(R.id.view_pager);
        mIvClose = findViewById(R.id.iv_close);
        mTvTitle = findViewById(R.id.tv_title);

        setStatusBarMode(false);
    }

    @Override
    public void initAction() {
        mAdapter.setOnPhotoTapListener(new PhotoPagerAdapter.PhotoTapListener() {
            @Override
            public void onTap() {
                finish();
            }

            @Override
            public void onDismiss() {
                finish();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the title in step with swipes, because the initial title only reflects
                // mPosition.
                setTitleText(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mIvClose.setOnClickListener(v -> finish());
    }
}
