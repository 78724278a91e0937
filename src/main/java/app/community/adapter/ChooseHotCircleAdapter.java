/*
 * Binds hot circles for a choosing list, showing only the cover image (corner value 6.0F), the
 * name and the summary. Unlike the full hot-circle list, it shows no member count or join state
 * and registers no child clicks.
 */
package app.community.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.renraria.community.R;
import com.renraria.community.mvp.bean.AllHotCircleListBean;

import app.image.ImageLoader3;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

public class ChooseHotCircleAdapter extends BaseRecyclerAdapter<AllHotCircleListBean> {
    public ChooseHotCircleAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_choose_hot_circle_list;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, AllHotCircleListBean item) {
        ImageView circleImage = holder.findView(R.id.iv_circle_image);
        ImageLoader3.getInstance().showRoundedCornersImage(activity,
                item.getImageurl(), circleImage, 6.0F);
        holder.setText(R.id.tv_circle_name,item.getName());
        holder.setText(R.id.tv_circle_desc,item.getSummary());
    }
}
