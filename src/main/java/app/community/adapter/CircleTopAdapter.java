/*
 * Fills each pinned-circle row from a CircleTopListBean: the type chooses the label text and its
 * selected state, and the tag chooses the bracketed prefix shown before the content.
 */
package app.community.adapter;

import android.app.Activity;

import com.renraria.community.R;
import com.renraria.community.mvp.bean.CircleTopListBean;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

public class CircleTopAdapter extends BaseRecyclerAdapter<CircleTopListBean> {


    public CircleTopAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_circle_top_good_info;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, CircleTopListBean item) {
        holder.setSelected(R.id.tv_title, item.getType() == 1);
        // Only type 1 selects the label; type 2 shows 精华 and every other type shows 置顶.
        holder.setText(R.id.tv_title, item.getType() == 2 ? "精华" : "置顶");
        holder.setText(R.id.tv_content, (item.getTag() == 1 ? "【动态】" : "【图纸】") + item.getContent());
    }
}
