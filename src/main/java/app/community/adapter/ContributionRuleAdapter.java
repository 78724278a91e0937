/*
 * Binds the rows of the contribution-rules list: an alternating background, an icon chosen by task
 * type, the task text, a reward description and an action button. Taps on the button are
 * registered as child clicks with the row's position and rule.
 */
package app.community.adapter;

import android.app.Activity;

import com.renraria.community.R;
import com.renraria.community.mvp.bean.ContributionRuleVO;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

public class ContributionRuleAdapter extends BaseRecyclerAdapter<ContributionRuleVO> {

    public ContributionRuleAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_contribution_access_rules;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, ContributionRuleVO vo) {
        // Even and odd positions alternate between two colors, but the last row gets the matching
        // drawable with rounded bottom corners instead. With three rows, positions 0 and 1 get
        // plain colors, and position 2, being both even and last, gets the even-row drawable.
        if(position % 2 == 0){
            if(position == getItemCount()-1){
                holder.setBackground(R.id.cl_item_view, activity.getResources().getDrawable(R.drawable.shape_015743_bottom_14dp_bg));
            }else {
                holder.setBackgroundColor(R.id.cl_item_view, activity.getResources().getColor(R.color.color_0157C3));
            }
        }else {
            if(position == getItemCount()-1){
                holder.setBackground(R.id.cl_item_view, activity.getResources().getDrawable(R.drawable.shape_004499_bottom_14dp_bg));
            }else {
                holder.setBackgroundColor(R.id.cl_item_view, activity.getResources().getColor(R.color.color_004499));
            }
        }

        // Task types 1 and 5 share the like icon, and types 2 and 6 share the comment icon. This
        // switch sets no icon for types outside 1 to 8.
        switch (vo.getTasktype()){
            case 1:
            case 5:
                holder.setImageResource(R.id.iv_icon, R.drawable.icon_rule_like);
                break;
            case 2:
            case 6:
                holder.setImageResource(R.id.iv_icon, R.drawable.icon_rule_comment);
                break;
            case 3:
                holder.setImageResource(R.id.iv_icon, R.drawable.icon_rule_share);
                break;
            case 4:
                holder.setImageResource(R.id.iv_icon, R.drawable.icon_rule_collection);
                break;
            case 7:
                holder.setImageResource(R.id.iv_icon, R.drawable.icon_rule_choice);
                break;
            case 8:
                holder.setImageResource(R.id.iv_icon, R.drawable.icon_rule_post);
                break;
        }

        String desc = "";
        // A limit of -1 selects the string that carries only the contribution value. Otherwise the
        // progress is capped at the limit, so 7 finished tasks with a limit of 5 show as 5 out of
        // 5.
        if(vo.getLimitnum() == -1){
            desc = activity.getResources().getString(R.string.circle_ranking_rule_value, vo.getContributionnum());
        }else {
            desc = activity.getResources().getString(R.string.circle_ranking_rule_access_value, vo.getContributionnum(), Math.min(vo.getFinishednum(), vo.getLimitnum()), vo.getLimitnum());
        }


        holder.setText(R.id.tv_rule_title, vo.getTasktext());
        holder.setText(R.id.tv_rule_value, desc);
        holder.setText(R.id.tv_button_text, vo.getButtontext());

        bindChildClick(R.id.tv_button_text, holder, position, vo);
    }
}
