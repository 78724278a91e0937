/*
 * Shows post detail images at a fixed width, which is the screen width minus 30dp. Each image's
 * height comes from a ratio read from its item string, and each row overlays the shared watermark
 * text. The watermark layout last bound can be captured as a bitmap.
 */
package app.community.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renraria.community.R;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.image.ImageLoader3;
import app.util.FormatUtils;
import app.util.ScreenUtils;
import app.bitmap.BitmapUtils;

public class PostImageAdapter2 extends BaseRecyclerAdapter<String> {
    /**
     * Keeps each position's image view, replaced whenever that position is bound again.
     */
    public SparseArray<View> imageViewCache = new SparseArray<>();//保存View
    public int imageWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPxInt(30.0F);

    /**
     * Points at the watermark layout of the row bound most recently.
     */
    public ConstraintLayout watermarkView;
    public String watermarkText;
    public Bitmap getWatermarkBitmap(){
        Bitmap bitmap = null;
        // Returns null until a row has been bound.
        if(watermarkView != null){
            bitmap = BitmapUtils.captureView(watermarkView);
        }
        return bitmap;
    }

    public PostImageAdapter2(Activity act) {
        super(act);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_post_detail_image;
    }

    /**
     * The text is applied only in bindItem, so rows bound before this call keep the old text.
     */
    public void setWatermarkText(String waterText){
        watermarkText = waterText;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, String bean) {
        ImageView image = holder.findView(R.id.iv_image);

        watermarkView = (ConstraintLayout) holder.findView(R.id.view_water_masker);

        TextView tvWaterName = holder.findView(R.id.tv_water_name);
        tvWaterName.setText(watermarkText);

        imageViewCache.put(position, image);
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        float ratio = FormatUtils.readFloat(bean);
        layoutParams.width = (imageWidth);
        // Height is width divided by the ratio: a width of 1050 px with ratio 1.5 gives 700 px.
        layoutParams.height = (int) (layoutParams.width / ratio);
        image.setLayoutParams(layoutParams);
        ImageLoader3.getInstance().displayRoundedImage(activity, bean, image, 8);

    }

}
