/*
 * Binds contribution-ranking rows: the rank number, avatar, nickname and total contribution value.
 * The semi-bold typeface is loaded once in the constructor and applied to the rank and value text
 * on each bind. Taps on the avatar and on the name are both registered as child clicks with the
 * same position and item.
 */
package app.community.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.ImageView;

import com.renraria.community.R;
import com.renraria.community.mvp.bean.ContributionRankingVO;

import app.image.ImageLoader3;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.util.ImageUtils;

import java.util.Locale;

public class ContributionRankingAdapter extends BaseRecyclerAdapter<ContributionRankingVO> {

    /**
     * Each bind reuses this typeface instead of loading the font again.
     */
    public Typeface typeface;

    public ContributionRankingAdapter(Activity activity) {
        super(activity);
        typeface = ImageUtils.loadSemiBoldFont(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_contribution_ranking;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, ContributionRankingVO vo) {
        int rownum = vo.getRownum();
        String rank = "";
        // Ranks below 10 are zero-padded to two digits, so 3 shows as "03" while 12 stays "12".
        if(rownum < 10){
            rank = String.format(Locale.CHINA, "%02d", rownum);
        }else {
            rank = rownum+"";
        }

        ImageView ivAvatar = holder.findView(R.id.iv_avatar);
        ImageLoader3.getInstance().showImageOnly(activity, vo.getImageurl(), ivAvatar);
        holder.setTypeface(R.id.tv_rank_number, typeface);
        holder.setTypeface(R.id.tv_contribution_value, typeface);
        holder.setText(R.id.tv_rank_number, rank);
        holder.setText(R.id.tv_user_name, vo.getNickname());
        holder.setText(R.id.tv_contribution_value, vo.getTotalnum()+"");

        bindChildClick(R.id.iv_avatar, holder, position, vo);
        bindChildClick(R.id.tv_user_name, holder, position, vo);
    }
}
