/*
 * Shows recommended teams as selectable tiles. Each tile has a rounded image requested at the tile
 * size, the name, and a follower count formatted in ten-thousands with a fixed suffix. A cover and
 * a selected state both follow the item's selection flag.
 */
package app.community.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.renraria.community.R;
import com.renraria.community.mvp.bean.RecommendTeamBean;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.image.ImageLoader3;
import app.util.AppUtil;
import app.util.FormatUtils;
import app.util.ScreenUtils;

public class RecommendTeamAdapter extends BaseRecyclerAdapter<RecommendTeamBean> {


    /**
     * Tiles are square at 92/375 of the screen width; a 1080px screen gives 264px, which goes into
     * the image URL parameters.
     */
    public int itemWidth = ScreenUtils.getScreenWidth() * 92 / 375;
    public int itemHeight = ScreenUtils.getScreenWidth() * 92 / 375;

    public RecommendTeamAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_recommend_team;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, RecommendTeamBean item) {
        ImageView iv_image = holder.findView(R.id.iv_image);

        ImageLoader3.getInstance().showRoundedCornersImage(activity,
                AppUtil.appendImageParams(item.getImageurl(), itemWidth, itemHeight),
                iv_image, 6.0F);
        holder.setText(R.id.tv_target_name, item.getName());

        holder.setText(R.id.tv_target_focus, FormatUtils.formatTenThousands(item.getMembercount()) + "人关注");
        // Cover visibility and the select icon's selected state both read isTargetSelect, so they
        // match after every bind.
        holder.setVisibility(R.id.iv_cover, item.isTargetSelect() ? View.VISIBLE : View.GONE);
        holder.setSelected(R.id.iv_select_image, item.isTargetSelect());
    }
}
