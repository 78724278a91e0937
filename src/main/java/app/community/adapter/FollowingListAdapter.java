/*
 * Binds FollowingInfoBean rows: round avatar, username, a signature that is hidden when
 * ObjectUtils.isEmpty4 reports it empty, and a badge when identity is non-zero. The star button is
 * hidden when star is 1 and otherwise visible, and its taps are routed through the base adapter's
 * bindChildClick with the row's position and bean.
 */
package app.community.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.renraria.community.R;
import com.renraria.community.mvp.bean.FollowingInfoBean;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.image.ImageLoader3;
import app.util.ObjectUtils;

public class FollowingListAdapter extends BaseRecyclerAdapter<FollowingInfoBean> {
    public FollowingListAdapter(Activity activity) {
        super(activity);
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_community_following_list;
    }


    @Override
    public void bindItem(BaseViewHolder holder, int position, FollowingInfoBean bean) {
        ImageView ivAvatar = holder.findView(R.id.iv_avatar);
        ImageLoader3.getInstance().showRoundImage(activity, bean.getImageurl(), ivAvatar, 1.0F, activity.getResources().getColor(R.color.color_e6e6e6));
        holder.setText(R.id.tv_username, bean.getUsername());
        holder.setText(R.id.tv_signature, bean.getSignature());
        holder.setVisibility(R.id.tv_signature,ObjectUtils.isEmpty4(bean.getSignature()) ? View.GONE : View.VISIBLE );

        // Star value 1 hides the button; every other value shows it.
        holder.setVisibility(R.id.tv_star, bean.getStar() == 1 ? View.GONE : View.VISIBLE);
        bindChildClick(R.id.tv_star, holder, position, bean);

        //大V 显示标签
        if (bean.getIdentity() == 0) {
            holder.setVisibility(R.id.iv_head_v, View.GONE);
        } else {
            holder.setVisibility(R.id.iv_head_v, View.VISIBLE);
        }
    }
}
