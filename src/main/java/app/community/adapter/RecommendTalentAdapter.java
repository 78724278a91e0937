/*
 * Shows a single recommended-talent card: getItemCount caps the list at one, so only the first
 * item is bound. The card shows the avatar, a mark for positive identity, the name, a level label,
 * and fan and post counts. A tap on the card opens the personal homepage when uid is non-empty,
 * and clicks on the follow view are forwarded through bindChildClick.
 */
package app.community.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.renraria.community.R;
import com.renraria.community.mvp.bean.homepage.RecommendTalentVO;
import com.renraria.community.mvp.ui.mine.PersonalHomepageActivity;

import app.image.ImageLoader3;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.util.FormatUtils;
import app.util.ObjectUtils;

public class RecommendTalentAdapter extends BaseRecyclerAdapter<RecommendTalentVO> {

    public RecommendTalentAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.community_item_recommend_telent;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        RecommendTalentVO data;
        if (position >= items.size()) {
            data = null;
        } else {
            data = items.get(position);
        }
        bindItem(holder, position, data);
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 and any non-empty list gives 1, so with five talents only
        // items.get(0) is ever shown.
        return getItems().size() <= 1 ? getItems().size() : 1;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, RecommendTalentVO bean) {
        if (bean != null) {
            ImageView recommend_talent_image = holder.findView(R.id.iv_recommend_talent_image);
            ImageLoader3.getInstance().showRoundImage(activity, bean.getImageurl(), recommend_talent_image, 1.0F,  activity.getResources().getColor(R.color.color_e6e6e6));
            holder.setVisibility(R.id.iv_vip, bean.getIdentity() > 0 ? View.VISIBLE : View.GONE);
            holder.setText(R.id.tv_recommend_talent_name, bean.getUsername());
            holder.setText(R.id.tv_recommend_talent_desc, FormatUtils.getLabelForLevel(bean.getLabel()));
            // Fan and post counts are both formatted by formatTenThousands and separated by three
            // spaces.
            holder.setText(R.id.tv_focus_and_action_num,
                    FormatUtils.formatTenThousands(bean.getFanscount()) + "粉丝" +
                            "   " +
                            FormatUtils.formatTenThousands(bean.getPostingcount()) + "动态");
            // Clicking the item opens the user's homepage
            holder.itemView.setOnClickListener(v -> {
                // The uid is checked when the tap happens, so a card without a uid stays clickable
                // but opens nothing.
                if (ObjectUtils.isNotEmpty(bean.getUid())) {
                    PersonalHomepageActivity.startTarget(activity, bean.getUid());
                }
            });
            bindChildClick(R.id.tv_recommend_talent_focus, holder, position, bean);
        }
    }
}
