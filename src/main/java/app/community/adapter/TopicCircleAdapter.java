/*
 * Renders topic and circle chips. Each row takes a circle or topic icon from the item's type,
 * marks the whole row selected only for circles, and shows the item's text.
 */
package app.community.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.renraria.community.R;
import com.renraria.community.mvp.bean.TopicAndCircleBean;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

public class TopicCircleAdapter extends BaseRecyclerAdapter<TopicAndCircleBean> {

    public TopicCircleAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_topic_and_circle;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, TopicAndCircleBean item) {


        // type 2 is a circle, everything else a topic
        ImageView iv_icon = holder.findView(R.id.iv_icon);
        iv_icon.setImageDrawable(item.getType() == 2 ?
                activity.getResources().getDrawable(R.drawable.icon_circle_post) :
                activity.getResources().getDrawable(R.drawable.icon_topic_post));

        // Set on every bind, so a recycled circle row reused for a topic loses its old selected
        // state.
        holder.itemView.setSelected(item.getType()==2);

        holder.setText(R.id.tv_content, item.getContent());

    }
}
