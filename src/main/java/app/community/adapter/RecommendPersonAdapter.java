/*
 * Fills recommended-person rows with a round avatar, the nickname, an optional label, a verified
 * mark, fan and post counts, and a selection mark driven by isSelect. The adapter only reflects
 * the selection; nothing here changes it or handles clicks.
 */
package app.community.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.renraria.community.R;
import com.renraria.community.mvp.bean.RecommendPersonBean;

import app.image.ImageLoader3;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.util.FormatUtils;
import app.util.ObjectUtils;

public class RecommendPersonAdapter extends BaseRecyclerAdapter<RecommendPersonBean> {

    public RecommendPersonAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_recommend_person;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, RecommendPersonBean bean) {
        ImageView ivAvatar = holder.findView(R.id.iv_user_head);
        ImageLoader3.getInstance().showRoundImage(activity, bean.getImageurl(), ivAvatar, 1.0F, activity.getResources().getColor(R.color.color_e6e6e6));
        holder.setText(R.id.tv_user_name, bean.getNickname());
        // The label view is shown only when labelname is non-empty per ObjectUtils; its text is
        // set either way.
        holder.setVisibility(R.id.tv_user_tag_desc, ObjectUtils.isNotEmpty(bean.getLabelname()) ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_user_tag_desc, bean.getLabelname());
        // An identity of zero or below hides iv_head_v; any positive value shows it.
        holder.setVisibility(R.id.iv_head_v, bean.getIdentity() <= 0 ? View.GONE : View.VISIBLE);
        // Fan and post counts both go through formatTenThousands before their text suffixes are
        // appended.
        holder.setText(R.id.tv_fans_num, FormatUtils.formatTenThousands(bean.getFanscount()) + "粉丝");
        holder.setText(R.id.tv_post_action_num, FormatUtils.formatTenThousands(bean.getPostingcount()) + "动态");
        holder.setSelected(R.id.iv_select_image, bean.isSelect());
    }
}
