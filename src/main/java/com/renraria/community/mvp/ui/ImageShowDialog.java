/*
 * Full-screen dialog that pages through image URLs from a given start index, shows a 1-based
 * "n/total" counter, and can save the visible image to the gallery. showImageDialog packs the
 * index and list into the fragment arguments; onCreateView reads them back, builds
 * ImagePagerAdapter and wires the listeners. currentImgPosition is updated on every page change
 * and read by the save button. A tap on the root view or on a photo dismisses the dialog.
 */
package com.renraria.community.mvp.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.renraria.community.R;

import app.ui.adapter.ObservablePagerAdapter;
import app.util.ScreenUtils;
import app.util.ImageUtils;
import app.image.ImageDisplayHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener;

public class ImageShowDialog extends DialogFragment {

    /**
     * Start index from the arguments; currentImgPosition then follows the pager.
     */
    public int position;
    public int currentImgPosition;
    public ArrayList<String> imageUrlList;

    private void refreshOutView() {
        // Dismissing with state loss allowed avoids an exception when the activity's state is
        // already saved.
        this.dismissAllowingStateLoss();
    }

    public static void showImageDialog(FragmentActivity activity, int position, ArrayList<String> imageUrlList) {
        ImageShowDialog dialog = new ImageShowDialog();
        // Values go through arguments so the fragment can read them in onCreateView and after
        // being recreated.
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putStringArrayList("imageUrlList", imageUrlList);
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), "imageShowDialog");
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.pop_viewpager_html, null);
        TextView indexText = view.findViewById(R.id.tv_index);
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("position");
            currentImgPosition = position;
            imageUrlList = bundle.getStringArrayList("imageUrlList");
            if (imageUrlList != null) {
                // Example: start index 0 of five images shows "1/5".
                indexText.setText(position + 1 + "/" + imageUrlList.size());
            }
        }
        final TextView tvSaveImg = view.findViewById(R.id.tv_saveImg);
        ViewPager viewPager = view.findViewById(R.id.html_viewpager);

        // A null list gives the adapter zero pages through getCount.
        final ImagePagerAdapter adapter = new ImagePagerAdapter(getActivity(), imageUrlList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);

        // 点击根布局关闭弹窗
        view.setOnClickListener(v -> refreshOutView());
        // 保存图片按钮的点击事件
        tvSaveImg.setOnClickListener(v -> {
            //save picture
            Bitmap itemBitmap = adapter.buildItemBitmap(currentImgPosition);
            if (itemBitmap != null) {
                ImageUtils.saveBitmapToGallery(v.getContext(), itemBitmap);
            }
        });
        // 设置当前页面滑动监听器
        viewPager.addOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                currentImgPosition = position;
                // Keeps the counter 1-based in step with the pager.
                indexText.setText(position + 1 + "/" + imageUrlList.size());
            }

            //i:当前页面，及你点击滑动的页面
            //v:当前页面偏移的百分比
            //i1:当前页面偏移的像素位置
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        return view;
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        if (window != null) {
            int width = ScreenUtils.getScreenWidth();
            // Only the width is forced to the screen width; the window keeps its current height.
            int height = window.getAttributes().height;
            window.setLayout(width, height);
            window.setBackgroundDrawable(new ColorDrawable(0xFF000000));
        }
    }

    @Override
    public void show(@NonNull FragmentManager fragmentManager, String tag) {
        // An IllegalStateException, for example when showing after the state was saved, is
        // dropped, so the dialog simply does not appear.
        try {
            super.show(fragmentManager, tag);
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Creates one PhotoView per page, records it by position for buildItemBitmap, and closes the
     * dialog when a photo is tapped.
     */
    public class ImagePagerAdapter extends ObservablePagerAdapter implements OnPhotoTapListener {

        public Context context;
        public List<String> imageUrls;
        /**
         * Maps page position to its PhotoView; entries stay after destroyItem removes the view
         * from the container.
         */
        public SparseArray<View> views = new SparseArray<>();

        public ImagePagerAdapter(Context context, List<String> imgUrlList) {
            this.context = context;
            this.imageUrls = imgUrlList;
        }

        @Override
        public int getCount() {
            return imageUrls == null ? 0 : imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            String realUrl = imageUrls.get(position);
            // URLs ending in "gif", in any case, go through displayImage and all others through
            // displayImageFallback, both with the same loading placeholder.
            if (!TextUtils.isEmpty(realUrl) && realUrl.toLowerCase().endsWith("gif")) {
                ImageDisplayHelper.displayImage(context, realUrl, R.drawable.loading_1060_540, photoView);
            } else {
                ImageDisplayHelper.displayImageFallback(context, realUrl, R.drawable.loading_1060_540, photoView);
            }
            photoView.setOnPhotoTapListener(this);
            views.put(position, photoView);
            container.addView(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * 根据索引获取管理的View的图片
         */
        public final Bitmap buildItemBitmap(int position) {
            // The drawing cache is enabled, cleared and rebuilt so the bitmap matches what the
            // view shows now; null comes back when no view is recorded for the position.
            if (this.views != null && this.views.size() > 0) {
                ImageView imageView = (ImageView) this.views.get(position);
                if (imageView != null) {
                    imageView.setDrawingCacheEnabled(true);
                    //清理cache
                    imageView.destroyDrawingCache();
                    //创建cache
                    imageView.buildDrawingCache();
                    return imageView.getDrawingCache();
                }
            }

            return null;
        }

        @Override
        public void onPhotoTap(View view, float x, float y) {
            // A tap on the photo closes the dialog, just like a tap on the root view.
            refreshOutView();
        }

        public void onOutsidePhotoTap() {
            refreshOutView();
        }
    }
}
