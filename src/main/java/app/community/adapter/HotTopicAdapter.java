/*
 * Binds topic names into a list and copies each topic's selected flag onto its text view, so the
 * highlight depends only on the item's field. The adapter itself never changes that flag.
 */
package app.community.adapter;

import android.app.Activity;

import com.renraria.community.R;
import com.renraria.community.mvp.bean.TopicVO;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

public class HotTopicAdapter extends BaseRecyclerAdapter<TopicVO> {
    public HotTopicAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_hot_topic;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, TopicVO vo) {
        holder.setText(R.id.tv_topic, vo.getName());
        holder.setSelected(R.id.tv_topic, vo.isSelected());
    }
}
