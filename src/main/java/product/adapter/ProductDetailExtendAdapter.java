/*
 * Lists extended matching products as fixed-size image tiles with a name under each. The tile size
 * is worked out once from the screen width, and bindItem applies it to every image before loading,
 * so all tiles match whatever image they show.
 */
package product.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.image.ImageLoader3;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.util.ScreenUtils;

import com.renraria.product.R;
import com.renraria.product.mvp.bean.SearchResultProductBean;

/**
 * 拓展搭配商品列表adapter
 */
public class ProductDetailExtendAdapter extends BaseRecyclerAdapter<SearchResultProductBean> {

    /**
     * Both values come out the same, so the tile image is square.
     */
    public int imageWidth, imageHeight;

    public ProductDetailExtendAdapter(Activity activity) {
        super(activity);
        // Takes 82/375 of the screen width. The multiply comes first to keep integer precision:
        // 1080 × 82 = 88560, and 88560 / 375 gives 236 px.
        imageWidth = (ScreenUtils.getScreenWidth() * 82) / 375;
        imageHeight = ScreenUtils.getScreenWidth() * 82 / 375;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_product_detail_extend;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A row is enabled only if its position falls inside the item list.
        holder.itemView.setEnabled(position < items.size());
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, SearchResultProductBean item) {
        // A null item leaves the recycled views as they were.
        if (item != null) {
            ImageView productImg = holder.findView(R.id.iv_productImg);
            // The cast needs the image's parent to be a LinearLayout, or it throws
            // ClassCastException.
            LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) productImg.getLayoutParams();
            imageLayoutParams.width = imageWidth;
            imageLayoutParams.height = imageHeight;
            productImg.setLayoutParams(imageLayoutParams);

            ImageLoader3.getInstance().showImage(activity, item.getImage(), productImg);
            holder.setText(R.id.tv_productName, item.getProductname());
        }
    }
}
