/*
 * Renders a post's thumbnails in a tag-capable layout and picks one of three sizings from a view
 * type. The view type depends on adapter-wide flags, not on the item: one image scaled to its
 * source, two images at a fixed square, or a three-column grid square with a remaining-count
 * badge. The caller must set singleImage and twoImages before binding, because getItemViewType
 * reads them for every position. Each bound item gets a rounded image view through bindImageTag,
 * and taps go to the registered ImageClickListener with the holder's current adapter position.
 */
package app.community.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renraria.community.R;
import com.renraria.community.mvp.bean.ResourceBean;
import com.renraria.community.widgets.imagetag.ImageTagRelativeLayout;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.image.ImageLoader3;
import app.util.ScreenUtils;
import app.community.widget.ScaleCalculator;

public class PostImageAdapter extends BaseRecyclerAdapter<ResourceBean> {
    /**
     * singleImage wins over twoImages in getItemViewType; when both are false the grid sizing
     * (type 0) is used.
     */
    public boolean singleImage;
    public boolean twoImages;

    public void setSingleImage(boolean singleImage) {
        this.singleImage = singleImage;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_community_post_img;
    }

    public ImageClickListener imageClickListener;
    public PostImageAdapter(Activity activity) {
        super(activity);
    }

    public interface ImageClickListener {
        void onImageClick(int position, View imageTagLayout);
    }

    public void setOnImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public void setTwoImages(boolean twoImages) {
        this.twoImages = twoImages;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, ResourceBean item) {
        final ImageTagRelativeLayout imageTagLayout = holder.findView(R.id.image_tag_layout);
        // Type 1 takes its size from ScaleCalculator applied to the resource URL before the image
        // is attached.
        if(holder.getItemViewType() == 1){
            ViewGroup.LayoutParams params = imageTagLayout.getLayoutParams();
            ScaleCalculator.getInstance().applyScale(item.getResourceurl(), params);
            imageTagLayout.setLayoutParams(params);
            bindImageTag(imageTagLayout, item.getResourceurl());
        }
        else if(holder.getItemViewType() == 2)
        {
            ViewGroup.LayoutParams params = imageTagLayout.getLayoutParams();
            params.width = twoImageWidth;
            params.height = twoImageHeight;
            imageTagLayout.setLayoutParams(params);
            bindImageTag(imageTagLayout, item.getResourceurl());
        }else {
            ViewGroup.LayoutParams params = imageTagLayout.getLayoutParams();
            params.width = gridImageWidth;
            params.height = gridImageHeight;
            imageTagLayout.setLayoutParams(params);
            bindImageTag(imageTagLayout, item.getResourceurl());
            // The badge is visible only when the remaining number is positive. The text is set
            // either way.
            holder.setVisibility(R.id.tv_postImg, item.getRemainNumber() > 0 ? View.VISIBLE : View.GONE);
            holder.setText(R.id.tv_postImg,
                    String.format(context.getResources().getString(R.string.community_postListRemainNumber),
                    item.getRemainNumber()));
        }
        // getAdapterPosition is read at tap time instead of capturing the bind position, so the
        // reported index follows later moves of the item.
        imageTagLayout.setTapListener((viewX, viewY) -> {
            // 展示大图逻辑
            if (imageClickListener != null) {
                imageClickListener.onImageClick(holder.getAdapterPosition(), imageTagLayout);
            }
        });
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 2 share the item_post_img layout; any other type, including the grid type 0,
        // uses the base implementation.
        if (viewType == 1 || viewType == 2) {
            return BaseViewHolder.newInstance(activity, fragment, inflateItemView(R.layout.item_post_img, parent));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Sizes scale from a 375-unit reference width with integer division. On a 1080px screen the
     * two-image tile is 1080*130/375 = 374px square and the grid tile is 1080*105/375 = 302px
     * square.
     */
    public int twoImageHeight = ScreenUtils.getScreenWidth() * 130 / 375;
    public int twoImageWidth = ScreenUtils.getScreenWidth() * 130 / 375;
    public int gridImageWidth = ScreenUtils.getScreenWidth() * 105 / 375;
    public int gridImageHeight = ScreenUtils.getScreenWidth() * 105 / 375;


    @Override
    public int getItemViewType(int position) {

        if (singleImage) {
            return 1;
        } else {
            return twoImages ? 2 : 0;
        }
    }

    /**
     * Gives the layout a provider that builds a full-size, centered, center-cropped ImageView,
     * then loads the URL into it with 6-unit rounded corners.
     */
    public final void bindImageTag(final ImageTagRelativeLayout imageTagLayout, String url) {
        imageTagLayout.attachImageView(activity, new ImageTagRelativeLayout.ImageViewProvider() {
            @Override
            public <T extends ImageView> T createImageView(Activity activity) {
                ImageView imageView = new ImageView(activity);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return (T) imageView;
            }

            @Override
            public void configureImageView(Activity activity, ImageView imageView) {
                // The image loads with the adapter's own activity, not the activity passed into
                // this callback.
                ImageLoader3.getInstance().showRoundedCornersImage(PostImageAdapter.this.activity, url, imageView, 6.0F);
            }
        });
    }
}
