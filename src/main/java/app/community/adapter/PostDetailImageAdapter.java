/*
 * Shows a post's media as full-width rows: type 1 items are images, and type 2 items are videos
 * shown as a thumbnail with a duration label. Each row's height comes from the media's own aspect
 * ratio, so items keep their proportions at the shared width. Items of any other type get no view
 * changes and keep whatever the recycled view last showed.
 */
package app.community.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renraria.community.R;
import com.renraria.community.mvp.bean.PhotoInfoVO;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.image.ImageLoader3;
import app.util.ImageUtils;
import app.util.ScreenUtils;

public class PostDetailImageAdapter extends BaseRecyclerAdapter<PhotoInfoVO> {
    /**
     * Every row uses this width; only the height changes per item.
     */
    public int imageWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPxInt(30.0F);

    public PostDetailImageAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_post_detail_image;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, PhotoInfoVO item) {
        int type = item.getType();
        ImageView iv_image = holder.findView(R.id.iv_image);
        ViewGroup.LayoutParams params = iv_image.getLayoutParams();
        if (type == 1) {
            String imageUri = item.getImageUri();
            int[] sizeByImageUri = ImageUtils.getImageSize(imageUri);
            // Index 0 of the size array is read as width and index 1 as height. Example: a
            // 1200x800 image gives a ratio of 1.5, so a 345px row width gives a height of 230px.
            float ratio = (float) sizeByImageUri[0] / sizeByImageUri[1];
            params.width = imageWidth;
            params.height = (int) (imageWidth / ratio);

            iv_image.setLayoutParams(params);

            ImageLoader3.getInstance().displayRoundedImage(activity,imageUri,iv_image,8);

            holder.setVisibility(R.id.group_video, View.GONE);

        } else if (type == 2) {
            String videoUri = item.getVideoUri();
            int videoWidth = (int) item.getVideoWidth();
            int videoHeight = (int) item.getVideoHeight();
            // Same scaling as for images, but from the item's stored video dimensions. These are
            // cast to int first, so any fraction is dropped before the ratio is taken.
            float ratio = (float) videoWidth / videoHeight;
            params.width = imageWidth;
            params.height = (int) (imageWidth / ratio);
            iv_image.setLayoutParams(params);

            ImageLoader3.getInstance().displayRoundedImage(activity,videoUri,iv_image, 8);

            holder.setVisibility(R.id.group_video, View.VISIBLE);
            holder.setText(R.id.tv_video_time, ImageUtils.formatDuration(item.getVideoDuration()));
        }


    }
}
