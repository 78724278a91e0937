/*
 * Binds recommended-user cards with an image, the name, fan and post counts, a level label and a
 * mark for positive identity. The name, image, close and follow-background views all report their
 * clicks through bindChildClick.
 */
package app.community.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.renraria.community.R;
import com.renraria.community.mvp.bean.homepage.RecommendTalentVO;

import app.image.ImageLoader3;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.util.FormatUtils;

public class RecommendUserAdapter extends BaseRecyclerAdapter<RecommendTalentVO> {

    public RecommendUserAdapter(android.app.Activity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.community_item_recommend_user;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, RecommendTalentVO bean) {
        // The image is loaded with showImageOnly, without the round-image call that the other
        // recommend adapters use.
        ImageLoader3.getInstance().showImageOnly(activity, bean.getImageurl(),
                (ImageView) holder.findView(R.id.iv_image));
        holder.setText(R.id.tv_name, bean.getUsername());
        // Fans go through formatTenThousands and posts through formatThousands, two different
        // formatters.
        holder.setText(R.id.tv_desc,
                FormatUtils.formatTenThousands(bean.getFanscount()) + "粉丝  " +
                        FormatUtils.formatThousands(bean.getPostingcount()) + "动态");
        holder.setText(R.id.tv_role_desc, FormatUtils.getLabelForLevel(bean.getLabel()));
        // An identity above zero shows iv_vip; zero or below hides it.
        holder.setVisibility(R.id.iv_vip, bean.getIdentity() > 0 ? View.VISIBLE : View.GONE);
        // Child views whose clicks are forwarded
        bindChildClick(R.id.tv_name, holder, position, bean);
        bindChildClick(R.id.iv_image, holder, position, bean);
        bindChildClick(R.id.iv_close, holder, position, bean);
        bindChildClick(R.id.v_followBg, holder, position, bean);
    }
}
