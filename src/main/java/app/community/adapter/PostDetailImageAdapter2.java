/*
 * Binds each post image into a detail list, sizing its ImageView through the shared LayoutSizer
 * between imageWidth and imageHeight, then loading a URL scaled to imageWidth with corner radius
 * 8.
 */
package app.community.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renraria.community.R;
import com.renraria.community.mvp.bean.ResourceBean;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.image.ImageLoader3;
import app.util.ScreenUtils;
import app.util.SystemUtil;
import app.layout.LayoutSizer;

/**
 * 帖子详情图片适配器
 */
public class PostDetailImageAdapter2 extends BaseRecyclerAdapter<ResourceBean> {
    /**
     * Screen width minus 30 dp; for example, 1080 px at density 3 gives 1080 − 90 = 990 px.
     */
    public int imageWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPxInt(30.0F);
    /**
     * Three quarters of the screen height; for example, 2400 px gives 1800 px.
     */
    public int imageHeight = ScreenUtils.getScreenHeight() * 3 / 4;

    public PostDetailImageAdapter2(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_post_detail_image;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, ResourceBean item) {
        String postImage = item.getResourceurl();
        ImageView ivPostImage = holder.findView(R.id.iv_image);

        // Both heights are set on every bind because HomeRecommendAdapter gives the same shared
        // instance different values.
        LayoutSizer layoutSizer = LayoutSizer.getInstance();
        layoutSizer.setSmallHeight(imageWidth);
        layoutSizer.setLargeHeight(imageHeight);
        ViewGroup.LayoutParams ivCoverParams = ivPostImage.getLayoutParams();
        layoutSizer.applyAspectRatio(postImage, ivCoverParams);
        ivPostImage.setLayoutParams(ivCoverParams);

        ImageLoader3.getInstance().showRoundedCornersImage(activity, SystemUtil.buildImageUrl(postImage, imageWidth), ivPostImage, 8);
    }
}
