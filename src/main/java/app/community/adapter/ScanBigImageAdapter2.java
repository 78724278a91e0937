/*
 * Binds full-screen pages of an image browser, one ResourceBean per page. Each page shows its
 * image in a zoomable PhotoView inside an ImageTagRelativeLayout, with a watermark overlay.
 * bindItem gives the tag layout a provider: createImageView builds the PhotoView and wires taps,
 * long presses, double taps and zoom changes to the listener fields, and configureImageView loads
 * the url. The page at targetPosition loads through Glide and starts the activity's postponed
 * enter transition when the load ends; other pages go through ImageLoader3. saveWatermarkedImage
 * works on the imageTagLayout and waterLayout fields that bindItem leaves behind.
 */
package app.community.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renraria.community.R;
import com.renraria.community.mvp.bean.ResourceBean;
import com.renraria.community.widgets.imagetag.ImageTagRelativeLayout;

import app.bitmap.BitmapUtils;
import app.image.ImageLoader3;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.util.AppUtil;
import app.util.ImageUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.GlideException;

import uk.co.senab.photoview.PhotoView;

public class ScanBigImageAdapter2 extends BaseRecyclerAdapter<ResourceBean> {

    /**
     * The listener fields stay null until their setters run, and every call site checks for null
     * before calling them.
     */
    public LongClickListener longClickListener;
    public ImageClickListener imageClickListener;
    public DoubleTapListener doubleTapListener;
    /**
     * Set at the end of each bindItem to that page's tag layout; saveWatermarkedImage does nothing
     * while it is null.
     */
    public ImageTagRelativeLayout imageTagLayout;
    /**
     * Watermark text written into tv_water_name on each bind.
     */
    public String waterName;
    public ConstraintLayout waterLayout;

    /**
     * Adapter position of the page that loads through Glide and releases the postponed enter
     * transition.
     */
    public int targetPosition;

    public void setOnImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public ScanBigImageAdapter2(Activity aty, int targetPosition) {
        super(aty);
        this.targetPosition = targetPosition;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_scan_bigimage_post;
    }

    /**
     * Takes a bitmap of the current image view from its drawing cache and a capture of
     * waterLayout, then passes both bitmaps, with 20 and 15, to
     * ImageUtils.saveWatermarkedWithPermission.
     */
    public void saveWatermarkedImage() {
        try {
            if (imageTagLayout != null) {
                ImageView imageview = imageTagLayout.getImageView();//Scan big picture image
                if (imageview == null) {
                    return;
                }
                // Enabling, destroying and then rebuilding the drawing cache, in this order, makes
                // getDrawingCache return what the view shows now rather than an older cached
                // bitmap.
                imageview.setDrawingCacheEnabled(true);
                imageview.destroyDrawingCache();
                imageview.buildDrawingCache();
                Bitmap bitmap = imageview.getDrawingCache();
                // The watermark capture runs later on waterLayout's queue, after work already
                // queued there. The bitmap null check runs inside that later task, and any
                // exception thrown there falls outside this catch.
                waterLayout.post(() -> {
                    Bitmap watermark = BitmapUtils.captureView(waterLayout);
                    if (bitmap != null) {
                        ImageUtils.saveWatermarkedWithPermission(activity, bitmap, watermark, 20, 15);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void bindItem(BaseViewHolder holder, int position, ResourceBean bean) {
        // Both view_scanBigImage views are set visible on each bind, whatever their earlier state.
        holder.setVisibility(R.id.view_scanBigImage1, View.VISIBLE);
        holder.setVisibility(R.id.view_scanBigImage2, View.VISIBLE);
        holder.setText(R.id.tv_water_name, waterName);
        // Overwritten on every bind, so this field and imageTagLayout refer to the views of the
        // item bound most recently until the browser points them at the page it shows.
        waterLayout = holder.findView(R.id.view_scanBigImageWater);
        ImageTagRelativeLayout imageTagLayout = holder.findView(R.id.itrl_scanBigImage);
        // configureImageView reads this bind's holder and bean, and createImageView uses this
        // bind's local imageTagLayout, so each page's callbacks stay tied to that page.
        imageTagLayout.attachImageView(activity, new ImageTagRelativeLayout.ImageViewProvider() {
            @Override
            public <T extends ImageView> T createImageView(Activity aty) {
                PhotoView imageView = new PhotoView(aty);
                // The screen width is read once when the view is created and is then used by the
                // matrix listener below.
                int screenWidth = AppUtil.getScreenWidth(getActivity(ScanBigImageAdapter2.this));
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Zoom is limited to between 1x and 3x of the FIT_CENTER size.
                imageView.setMinimumScale(1.0F);
                imageView.setMaximumScale(3.0F);
                imageView.setOnPhotoTapListener(new uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float x, float y) {
                        // Taps on the photo and taps outside it both forward to
                        // imageClickListener.
                        if (getImageClickListener(ScanBigImageAdapter2.this) != null) {
                            getImageClickListener(ScanBigImageAdapter2.this).onImageClick();
                        }
                    }
                    
                    public void onOutsidePhotoTap() {
                        if (getImageClickListener(ScanBigImageAdapter2.this) != null) {
                            getImageClickListener(ScanBigImageAdapter2.this).onImageClick();
                        }
                    }
                });
                // Show the tags only while the image is exactly screen wide
                imageView.setOnMatrixChangeListener(rect -> {
                    // The displayed width is compared to the screen width exactly. Example: on a
                    // 1080 px screen, a fitted image 1080 px wide shows the tags. Zooming it to 2x
                    // gives 2160 px and hides them, and a tall image fitted at 600 px wide hides
                    // them too.
                    if ((rect.right - rect.left == screenWidth)) {
                        imageTagLayout.setImageVisible(true);
                    } else {
                        imageTagLayout.setImageVisible(false);
                    }
                });
                // long press
                imageView.setOnLongClickListener(view -> {
                    if (getLongClickListener(ScanBigImageAdapter2.this) != null) {
                        getLongClickListener(ScanBigImageAdapter2.this).onLongClick();
                    }
                    // Returning false leaves the long press unconsumed, so other handling of the
                    // event still runs.
                    return false;
                });

                imageView.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        return false;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        // A double tap only notifies doubleTapListener, and all three callbacks
                        // return false.
                        if (getDoubleTapListener(ScanBigImageAdapter2.this) != null) {
                            getDoubleTapListener(ScanBigImageAdapter2.this).onImageDoubleTap();
                        }
                        return false;
                    }

                    @Override
                    public boolean onDoubleTapEvent(MotionEvent e) {
                        return false;
                    }
                });
                return (T) imageView;
            }

            @SuppressLint("CheckResult")
            @Override
            public void configureImageView(Activity aty, ImageView imageView) {
                // Below API 21 every page goes through ImageLoader3, because
                // startPostponedEnterTransition is an API 21 method.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Only the page whose holder currently sits at targetPosition takes the Glide
                    // path.
                    if (holder.getAdapterPosition() == getTargetPosition(ScanBigImageAdapter2.this)) {
                        RequestBuilder<Drawable> drawableTypeRequest = Glide
                                .with(getImageActivity(ScanBigImageAdapter2.this))
                                .load(bean.getResourceurl());
                        drawableTypeRequest.listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // The transition starts on failure as well as on success, so the
                                // entry animation is not left waiting for an image that never
                                // arrives. Returning false lets Glide continue its normal
                                // handling.
                                getTransitionActivity(ScanBigImageAdapter2.this).startPostponedEnterTransition();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                getPostponedActivity(ScanBigImageAdapter2.this).startPostponedEnterTransition();
                                return false;
                            }
                        });
                        drawableTypeRequest.into(imageView);
                    } else {
                        // Pages other than the target load without a request listener, so they
                        // never start the transition.
                        ImageLoader3.getInstance().downloadImage(getSingleImageActivity(ScanBigImageAdapter2.this), bean.getResourceurl(), imageView);
                    }
                } else {
                    ImageLoader3.getInstance().downloadImage(getFallbackActivity(ScanBigImageAdapter2.this), bean.getResourceurl(), imageView);
                }
            }
        });
        // Assigned after attachImageView, so saveWatermarkedImage sees this layout only once its image
        // view exists.
        this.imageTagLayout = imageTagLayout;
    }

    

    /**
     * Picture watermark
     */
    public void setWaterName(String waterName) {
        // New text appears only when pages bind again; pages already bound keep the old text.
        this.waterName = waterName;
    }

    /**
     * Picture double tap
     */
    public interface DoubleTapListener {
        void onImageDoubleTap();
    }

    public void setOnDoubleTapListener(DoubleTapListener doubleTapListener) {
        this.doubleTapListener = doubleTapListener;
    }

    // Accessors used from the anonymous classes in bindItem
    public static Activity getActivity(ScanBigImageAdapter2 adapter) {
        return adapter.activity;
    }

    public static ImageClickListener getImageClickListener(ScanBigImageAdapter2 adapter) {
        return adapter.imageClickListener;
    }

    public static DoubleTapListener getDoubleTapListener(ScanBigImageAdapter2 adapter) {
        return adapter.doubleTapListener;
    }

    public static int getTargetPosition(ScanBigImageAdapter2 adapter) {
        return adapter.targetPosition;
    }

    public static Activity getTransitionActivity(ScanBigImageAdapter2 adapter) {
        return adapter.activity;
    }

    public static Activity getPostponedActivity(ScanBigImageAdapter2 adapter) {
        return adapter.activity;
    }

    public static Activity getImageActivity(ScanBigImageAdapter2 adapter) {
        return adapter.activity;
    }

    public static Activity getSingleImageActivity(ScanBigImageAdapter2 adapter) {
        return adapter.activity;
    }

    public static Activity getFallbackActivity(ScanBigImageAdapter2 adapter) {
        return adapter.activity;
    }

    public static LongClickListener getLongClickListener(ScanBigImageAdapter2 adapter) {
        return adapter.longClickListener;
    }

    public void setOnItemLongClickListener(LongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public interface LongClickListener {
        /**
         * Long press click event
         */

        void onLongClick();
    }

    public interface ImageClickListener {
        /**
         * Image tap event
         */

        void onImageClick();
    }
}
