/*
 * Pages full-screen images. Each bind attaches a zoomable PhotoView to an ImageTagRelativeLayout,
 * loads the resource URL into it, and stores that tag layout and watermark layout in fields that
 * saveWatermarkedImage later reads. Only the page whose index equals the constructor's position
 * loads through Glide with a listener that starts the activity's postponed enter transition,
 * whether the load succeeds or fails. Zoom changes show or hide the image tags and post
 * event_show_image_tag with the new state. Taps inside or outside the photo both go to
 * OnImageClickListener.
 */
package app.community.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renraria.community.R;
import com.renraria.community.mvp.bean.ResourceBean;
import com.renraria.community.widgets.imagetag.ImageTagRelativeLayout;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.event.bus.EventBusManager;
import app.image.ImageLoader3;
import app.util.AppUtil;
import app.util.ImageUtils;
import app.bitmap.BitmapUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.GlideException;

import uk.co.senab.photoview.PhotoView;

public class ScanBigImageAdapter extends BaseRecyclerAdapter<ResourceBean> {

    /**
     * Text for the watermark label; it is read on bind, so set it before items are bound.
     */
    public String waterName;
    /**
     * Index of the page that gets shared-element transition handling; on Lollipop and later, only
     * that page's load starts the postponed enter transition.
     */
    public int position;
    public OnImageClickListener imageClickListener;
    /**
     * Only stored and returned here.
     */
    public boolean scanEnabled;
    /**
     * Overwritten on every bind, so it holds the watermark view of the item bound most recently.
     */
    public ConstraintLayout waterLayout;

    /**
     * Likewise the tag layout of the item bound most recently, which saveWatermarkedImage reads.
     */
    public ImageTagRelativeLayout imageTagLayout;


    public ScanBigImageAdapter(Activity activity, int position) {
        super(activity);
        this.position = position;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_scan_bigimage;
    }

    public boolean isScanEnabled() {
        return scanEnabled;
    }

    /**
     * 给当前图片加上水印
     */
    public void saveWatermarkedImage() {
        // Any exception is only printed, so a failed save does nothing visible.
        try {
            //取出图片
            if (null != imageTagLayout) {
                ImageView image = imageTagLayout.getImageView();
                if (null == image) {
                    return;
                }
                image.setDrawingCacheEnabled(true);
                // Destroying the cache before building it makes the bitmap show the current
                // drawable and zoom, not an earlier capture.
                image.destroyDrawingCache();
                image.buildDrawingCache();
                Bitmap bmp = image.getDrawingCache();
                //取出水印部分内容
                waterLayout.post(() -> {
                    Bitmap watermark = BitmapUtils.captureView(waterLayout);
                    if (null != bmp) {
                        // A null cache bitmap skips the save; otherwise the bitmap and the
                        // captured watermark go to ImageUtils after its permission request.
                        ImageUtils.requestPermissionAndWatermark(activity, bmp, watermark, true, 20, 15);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setOnImageClickListener(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public void setScanEnabled(boolean scanEnabled) {
        this.scanEnabled = scanEnabled;
    }


    @Override
    public void bindItem(final BaseViewHolder holder, int position, final ResourceBean resource) {
        // Both overlay views are set visible on every bind.
        holder.setVisibility(R.id.view_scanBigImage1, View.VISIBLE);
        holder.setVisibility(R.id.view_scanBigImage2, View.VISIBLE);

        //图片水印
        holder.setText(R.id.tv_water_name, waterName);
        waterLayout = (ConstraintLayout) holder.findView(R.id.view_scanBigImageWater);
        final ImageTagRelativeLayout itrl = holder.findView(R.id.itrl_scanBigImage);
        // The provider creates the zoomable image view and loads this item's URL into it.
        itrl.attachImageView(activity, new ImageTagRelativeLayout.ImageViewProvider() {
            @SuppressWarnings("unchecked")
            @Override
            public <T extends ImageView> T createImageView(Activity activity) {
                PhotoView result = new PhotoView(activity);
                // Screen width is read once per created view and compared with the displayed image
                // width on every matrix change.
                int screenWidth = AppUtil.getScreenWidth(ScanBigImageAdapter.this.activity);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                result.setLayoutParams(layoutParams);
                result.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Zoom is limited to 1x–3x.
                result.setMinimumScale(1f);
                result.setMaximumScale(3f);
                result.setOnPhotoTapListener(new uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float x, float y) {
                        if (imageClickListener != null) {
                            imageClickListener.onImageClick();
                        }
                    }

                    
                    // A tap outside the photo has the same effect as a tap on it.
                    public void onOutsidePhotoTap() {
                        if (imageClickListener != null) {
                            imageClickListener.onImageClick();
                        }
                    }
                });
                // Tags stay visible only while the displayed width exactly equals the screen
                // width; on a 1080 px screen, zooming to 1.5x makes the width 1620, so the tags
                // hide and false is posted.
                result.setOnMatrixChangeListener(rect -> {
                    // 适应屏幕的时候开启画框
                    if (rect.right - rect.left == screenWidth) {
                        itrl.setImageVisible(true);
                        EventBusManager.getInstance().post("event_show_image_tag", true);
                    } else {
                        itrl.setImageVisible(false);
                        EventBusManager.getInstance().post("event_show_image_tag", false);
                    }
                });
                return (T) result;
            }

            @SuppressLint("CheckResult")
            @Override
            public void configureImageView(Activity activity, ImageView imageView) {
                // 当前位置的图片加载结束后才开始共享元素转场
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    ImageLoader3.getInstance().downloadImage(ScanBigImageAdapter.this.activity, resource.getResourceurl(), imageView);
                } else if (holder.getPosition() == ScanBigImageAdapter.this.position) {
                    RequestBuilder<Drawable> requestBuilder = Glide.with(ScanBigImageAdapter.this.activity).load(resource.getResourceurl());
                    requestBuilder.listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Released on failure too, so a broken image cannot leave the enter
                            // transition postponed; returning false lets Glide go on with its
                            // normal handling.
                            ScanBigImageAdapter.this.activity.startPostponedEnterTransition();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            ScanBigImageAdapter.this.activity.startPostponedEnterTransition();
                            return false;
                        }
                    });
                    requestBuilder.into(imageView);
                } else {
                    ImageLoader3.getInstance().downloadImage(ScanBigImageAdapter.this.activity, resource.getResourceurl(), imageView);
                }
            }
        });
        // Stored for saveWatermarkedImage.
        imageTagLayout = itrl;
    }

    public void setWaterName(String waterName) {
        this.waterName = waterName;
    }


    /**
     * Called for any tap inside or outside the photo.
     */
    public interface OnImageClickListener {
        void onImageClick();
    }
}
