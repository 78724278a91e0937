/*
 * Binds product search result cards with an image whose top corners are rounded, a rounded brand
 * logo, the product name, and the article number. The article number is drawn one character per
 * small TextView, and the characters share a fixed 100dp width.
 */
package product.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.image.ImageLoader3;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.util.ScreenUtils;

import com.renraria.product.R;
import com.renraria.product.mvp.bean.SearchResultProductBean;

/**
 * 商品adapter
 */
public class SearchProductAdapter extends BaseRecyclerAdapter<SearchResultProductBean> {
    /**
     * The Fragment and Activity constructors both just hand their host to the base adapter.
     */
    public SearchProductAdapter(Fragment fragment) {
        super(fragment);
    }

    public SearchProductAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_product;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, SearchResultProductBean item) {
        LinearLayout layout = holder.findView(R.id.ll_tv);
        // Views from the previously bound product are removed first; recycled holders would
        // otherwise collect characters from several products.
        layout.removeAllViews();
        String artno = item.getArtno();
        StringBuilder number = new StringBuilder();
        // Each character gets an equal share of 100dp. On a 3x screen that is 300 px, so a
        // 5-character number gives 60 px each. An empty number gives 0 and adds no views.
        int width = artno.length() == 0 ? 0 : ScreenUtils.dpToPxInt(100) / artno.length();
        for (int i = 0; i < artno.length(); i++) {
            number.append(artno.charAt(i));
        }
        if (!TextUtils.isEmpty(number.toString())) {
            for (int i = 0; i < number.length(); i++) {
                //存在多少个商品编号就动态添加多少个textview，设置固定的大小
                TextView textView = new TextView(context);
                textView.setWidth(width);
                textView.setGravity(Gravity.CENTER);
                textView.setHeight(ScreenUtils.dpToPxInt(11));
                // The single-argument setTextSize reads 8 as scaled pixels.
                textView.setTextSize(8);
                textView.setTextColor(context.getResources().getColor(R.color.textColor));
                textView.setText(String.valueOf(number.charAt(i)));
                layout.addView(textView);
            }
        }
        //商品图片
        ImageView imageView = holder.findView(R.id.iv_product_img);
        // Rounds only the top corners of the product image, with radius 6.
        ImageLoader3.getInstance().showTransformedImage(activity, item.getImage(), imageView, 6, RoundedCornersTransformation.CornerType.TOP);
        //品牌logo
        holder.loadRoundImage(R.id.iv_logo, item.getBrandlogo(), 2);
        //商品名称
        holder.setText(R.id.tv_product_name, item.getProductname());
    }
}
