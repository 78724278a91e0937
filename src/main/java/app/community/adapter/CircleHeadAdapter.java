/*
 * Fills each row of a circle list with the circle's image (4-unit rounded corners), its name and
 * its member count. The base adapter supplies the holder and calls bindItem for each position.
 */
package app.community.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.renraria.community.R;
import com.renraria.community.mvp.bean.CommunityRecommendHeadCircleListBean;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.image.ImageLoader3;

public class CircleHeadAdapter extends BaseRecyclerAdapter<CommunityRecommendHeadCircleListBean> {
    public CircleHeadAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_community_head_circle_layout;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, CommunityRecommendHeadCircleListBean item) {
        ImageView image = holder.findView(R.id.iv_circle_image);
        ImageLoader3.getInstance().showRoundedCornersImage(activity, item.getImageurl(), image, 4.0F);

        holder.setText(R.id.tv_circle_name, item.getName());
        // The member count goes through String.format, so the string resource needs a placeholder
        // that matches the type of getMembercount().
        holder.setText(R.id.tv_circle_member_count, String.format(activity.getResources().getString(R.string.community_circle_join_num),
                item.getMembercount()));


    }
}
