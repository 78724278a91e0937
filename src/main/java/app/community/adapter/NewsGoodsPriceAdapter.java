/*
 * Binds community news goods price entries into rows of the base recycler adapter: a rounded cover
 * image, title, source and shop names, price and a like counter. The like view shows the liked
 * state and a count formatted by formatCount999, and it forwards its clicks through
 * bindChildClick.
 */
package app.community.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.renraria.community.R;
import com.renraria.community.mvp.bean.CommunityNewsGoodPriceListBean;

import app.image.ImageLoader3;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.util.FormatUtils;

public class NewsGoodsPriceAdapter extends BaseRecyclerAdapter<CommunityNewsGoodPriceListBean> {
    public NewsGoodsPriceAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_community_news_goos_price;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, CommunityNewsGoodPriceListBean bean) {
        ImageView imageView = holder.findView(R.id.iv_goods_image);
        ImageLoader3.getInstance().showRoundedCornersImage(activity, bean.getImgurl(), imageView, 6.0F);
        holder.setText(R.id.tv_goods_title, bean.getTitle());
        holder.setText(R.id.tv_source_name, bean.getSourcename());
        holder.setText(R.id.tv_shop_name, bean.getShopname());// Business name
        // The divider between source and shop names shows only when both are non-empty; if either
        // one is empty it is GONE, so no separator sits beside a single name.
        holder.setVisibility(R.id.view_line, (TextUtils.isEmpty(bean.getSourcename()) || TextUtils.isEmpty(bean.getShopname())) ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_price, bean.getPrice());
        // Only a likestatus of exactly 1 marks the like view as selected; any other value leaves
        // it unselected.
        holder.setSelected(R.id.tv_attitude_num, bean.getLikestatus() == 1);
        holder.setText(R.id.tv_attitude_num, FormatUtils.formatCount999(bean.getLikecount()));
        bindChildClick(R.id.tv_attitude_num, holder, position, bean);
    }
}
