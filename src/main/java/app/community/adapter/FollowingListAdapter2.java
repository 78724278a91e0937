/*
 * Binds followed-user rows: a round avatar, the username, the signature, a follow button and a
 * badge. The follow state and the badge come only from the item's fields. Taps on the follow
 * button are registered as child clicks, and the adapter itself never changes the follow state.
 */
package app.community.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renraria.community.R;
import com.renraria.community.mvp.bean.FollowingInfoBean;

import app.image.ImageLoader3;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.util.ObjectUtils;

public class FollowingListAdapter2 extends BaseRecyclerAdapter<FollowingInfoBean> {
    public FollowingListAdapter2(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_following_list;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, FollowingInfoBean item) {

        ImageView ivAvatar = holder.findView(R.id.iv_avatar);

        // The avatar is drawn round through showRoundImage, with the value 1.0F and the
        // color_cccccc color.
        ImageLoader3.getInstance().showRoundImage(activity, item.getImageurl(),
                ivAvatar, 1.0F, activity.getResources().getColor(R.color.color_cccccc));
        holder.setText(R.id.tv_username, item.getUsername());
        holder.setText(R.id.tv_signature, item.getSignature());
        // A signature that ObjectUtils.isEmpty4 reports as empty hides its line, so the row closes
        // up.
        holder.setVisibility(R.id.tv_signature, ObjectUtils.isEmpty4(item.getSignature()) ? View.GONE : View.VISIBLE);

        TextView tvStar = holder.findView(R.id.tv_star);
        // A star value of 1 marks the button as selected and shows the first label. Any other
        // value shows the second label.
        tvStar.setSelected(item.getStar() == 1);
        tvStar.setText(item.getStar() == 1 ? "已关注" : "关注");

        bindChildClick(R.id.tv_star, holder, position, item);

        // An identity of 0 hides the badge, and any other identity value shows it.
        if (item.getIdentity() == 0) {
            //不是大V
            holder.setVisibility(R.id.iv_head_v,View.GONE);
        } else {
            //是大V
            holder.setVisibility(R.id.iv_head_v,View.VISIBLE);
        }
    }
}
