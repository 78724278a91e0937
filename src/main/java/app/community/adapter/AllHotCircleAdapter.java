/*
 * Binds each hot circle into a list row: a cover image with rounded corners, the name, the
 * summary, a member-count label and a join-state button. The base adapter inflates the row from
 * getItemLayoutId and calls bindItem for each position, and taps on the join button are registered
 * through bindChildClick with the row's position and item.
 */
package app.community.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renraria.community.R;
import com.renraria.community.mvp.bean.AllHotCircleListBean;

import app.image.ImageLoader3;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.util.FormatUtils;

public class AllHotCircleAdapter extends BaseRecyclerAdapter<AllHotCircleListBean>{
    public AllHotCircleAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_all_hot_circle_list;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, AllHotCircleListBean item) {
        ImageView circleImage = holder.findView(R.id.iv_circle_image);
        ImageLoader3.getInstance().showRoundedCornersImage(activity,
                item.getImageurl(), circleImage, 6.0F);
        holder.setText(R.id.tv_circle_name,item.getName());
        holder.setText(R.id.tv_circle_desc,item.getSummary());
        // The member count is made into a string and passed to FormatUtils.formatCountOrDefault
        // with a default of 0, and the result fills the placeholder in the join-count text.
        String showCount = FormatUtils.formatCountOrDefault(item.getMembercount() + "", 0);
        holder.setText(R.id.tv_member_num, String.format(activity.getResources().getString(R.string.community_circle_join_num_des), showCount));

        // A count of zero or below hides the label instead of showing it.
        holder.setVisibility(R.id.tv_member_num, item.getMembercount() > 0 ? View.VISIBLE : View.GONE);

        TextView tvJoinStatus = holder.findView(R.id.tv_join_status);
        // The selected state and the label both follow isIsjoin, so joined and not-joined rows
        // differ in style and text.
        tvJoinStatus.setSelected(item.isIsjoin());
        tvJoinStatus.setText(item.isIsjoin() ? activity.getResources().getString(R.string.community_circle_joined)
                : activity.getResources().getString(R.string.community_circle_not_joined));

        bindChildClick(R.id.tv_join_status, holder, position, item);
    }
}
