/*
 * Binds contribution records: the task text, the creation time and the gained value, which gets a
 * plus sign in front, so a contribution of 5 shows as "+5". The semi-bold typeface is loaded once
 * in the constructor and set on the value text before that text is filled on every bind.
 */
package app.community.adapter;

import android.app.Activity;
import android.graphics.Typeface;

import com.renraria.community.R;
import com.renraria.community.mvp.bean.AccessRecordVO;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.util.ImageUtils;

public class ContributionRecordAdapter extends BaseRecyclerAdapter<AccessRecordVO> {

    public Typeface typeface;
    public ContributionRecordAdapter(Activity activity) {
        super(activity);
        typeface = ImageUtils.loadSemiBoldFont(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_contribution_record;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, AccessRecordVO vo) {
        holder.setText(R.id.tv_record_title, vo.getTasktext());
        holder.setText(R.id.tv_record_time, vo.getCreatedat());
        holder.setTypeface(R.id.tv_record_value, typeface);
        holder.setText(R.id.tv_record_value, "+" + vo.getContributionnum());
    }
}
