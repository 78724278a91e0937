/*
 * Full-screen image viewer that opens itself as soon as it is constructed. A ViewPager of zoomable
 * PhotoViews starts at gotoIndex, a label shows the position as "n/total", and a save button
 * writes the visible page's bitmap to the gallery. currentIndex is the shared state: the page
 * listener updates it, and the save button reads it to pick a view from the adapter's cache. Taps
 * on the background or on a photo all end in dismissIfShowing.
 */
package app.community.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.renraria.community.R;

import app.image.ImageDisplayHelper;
import app.ui.adapter.ObservablePagerAdapter;
import app.util.ImageUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;

public class ImagePreviewPopup extends PopupWindow {
    public int currentIndex;

    public ImagePreviewPopup(View anchor, Activity activity, int gotoIndex, List<String> imageUrls) {
        View root = LayoutInflater.from(activity).inflate(R.layout.pop_viewpager_html, null);
        this.setContentView(root);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // On older Android versions, a PopupWindow reacts to outside touches and the back key only
        // when a background is set.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        TextView tv_index = root.findViewById(R.id.tv_index);
        currentIndex = gotoIndex;
        // The label is one-based, so gotoIndex 2 of 5 images reads "3/5".
        tv_index.setText((gotoIndex + 1) + "/" + imageUrls.size());

        TextView tv_saveImg = root.findViewById(R.id.tv_saveImg);
        ViewPager viewPager = root.findViewById(R.id.html_viewpager);

        ImagePagerAdapter adapter = new ImagePagerAdapter(activity, imageUrls);
        viewPager.setAdapter(adapter);

        // Jumps to the requested image once the adapter is attached; otherwise page 0 would show.
        viewPager.setCurrentItem(gotoIndex);

        root.setOnClickListener(view -> {
            dismissIfShowing();
        });
        tv_saveImg.setOnClickListener(view -> {
            // Returns null when the current page has no cached view, and in that case nothing is
            // saved.
            Bitmap bitmap = adapter.captureBitmap(currentIndex);
            if (bitmap != null) {
                ImageUtils.saveBitmapToGallery(activity, bitmap);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps currentIndex in step with swipes so that saving targets the visible image.
                currentIndex = i;
                tv_index.setText((currentIndex + 1) + "/" + imageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Shown centred over the anchor's window as the last step, after every view and listener
        // is ready.
        this.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public class ImagePagerAdapter extends ObservablePagerAdapter implements uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {
        public Context context;
        public List<String> imageUrls;
        /**
         * Maps each page position to the PhotoView built for it; instantiateItem writes the
         * entries and captureBitmap reads them.
         */
        @SuppressLint("UseSparseArrays")
        public Map<Integer, View> viewCache = new HashMap<>();

        public ImagePagerAdapter(Context context, List<String> imageUrls) {
            super();
            this.context = context;
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            // A null list gives an empty pager instead of an exception.
            return imageUrls == null ? 0 : imageUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            String url = imageUrls.get(position);
            // URLs ending in "gif", in any letter case, go through displayImage. All others,
            // including empty ones, use displayImageFallback. Both show the loading placeholder.
            if (!TextUtils.isEmpty(url) && url.toLowerCase().endsWith("gif")) {
                ImageDisplayHelper.displayImage(context, url, R.drawable.loading_1060_540, photoView);
            } else {
                ImageDisplayHelper.displayImageFallback(context, url, R.drawable.loading_1060_540, photoView);
            }

            // PhotoView consumes its own taps, so the root click listener never sees them. The
            // onPhotoTap(...) and onOutsidePhotoTap() callbacks below dismiss instead.
            photoView.setOnPhotoTapListener(this);
            viewCache.put(position, photoView);
            container.addView(photoView);
            return photoView;
        }

        public final Bitmap captureBitmap(int position) {
            if (viewCache != null && viewCache.size() > 0) {
                ImageView view = (ImageView) viewCache.get(position);
                if (view != null) {
                    // The old cache is destroyed before rebuilding so the bitmap shows what the
                    // view draws now, not an earlier capture.
                    view.setDrawingCacheEnabled(true);
                    view.destroyDrawingCache();
                    view.buildDrawingCache();
                    return view.getDrawingCache();
                }
            }
            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public void onPhotoTap(View view, float x, float y) {
            dismissIfShowing();
        }

        
        public void onOutsidePhotoTap() {
            dismissIfShowing();
        }
    }

    /**
     * Every dismissal path goes through this check, so a tap that arrives after the window has
     * closed does nothing.
     */
    public final void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }
}
