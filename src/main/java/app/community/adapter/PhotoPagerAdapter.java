/*
 * Pages through a list of image URLs, creating one zoomable PhotoView per page and removing it
 * from the container when the pager destroys that page. Each page registers the adapter as its
 * photo-tap listener, so a tap on a photo reports onDismiss to the outside listener, while
 * onOutsidePhotoTap reports onTap.
 */
package app.community.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.renraria.community.R;

import app.image.ImageDisplayHelper;
import app.ui.adapter.ObservablePagerAdapter;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PhotoPagerAdapter extends ObservablePagerAdapter implements uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {

    public Context context;
    public List<String> images = null;
    /**
     * Maps each instantiated position to the PhotoView created for it.
     */
    public SparseArray<View> views = new SparseArray<>();
    //用于通知外部图片被点击了
    public PhotoTapListener tapListener = null;

    public PhotoPagerAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        if (tapListener != null) {
            tapListener.onDismiss();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the PhotoView itself as the page key, so comparing identity is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photo = new PhotoView(container.getContext());

        String url = images.get(position);
        // After lowercasing, URLs ending in gif go through displayImage and all other URLs go
        // through displayImageFallback. Both calls use the same loading placeholder.
        if (!TextUtils.isEmpty(url) && url.toLowerCase().endsWith("gif")) {
            ImageDisplayHelper.displayImage(context, url, R.drawable.loading_1060_540, photo);
        } else {
            ImageDisplayHelper.displayImageFallback(context, url, R.drawable.loading_1060_540, photo);
        }

        // 点击监听器
        photo.setOnPhotoTapListener(this);
        views.put(position, photo);
        container.addView(photo);

        return photo;
    }

    public void setOnPhotoTapListener(PhotoTapListener tapListener) {
        this.tapListener = tapListener;
    }

    
    /**
     * Called for taps outside the photos and reports onTap, whereas a tap on a photo reports
     * onDismiss.
     */
    public void onOutsidePhotoTap() {
        if (tapListener != null) {
            tapListener.onTap();
        }
    }

    /**
     * 用于通知外部图片被点击了
     */
    public interface PhotoTapListener {

        void onTap();

        void onDismiss();
    }
}
