/*
 * Fills each news row with a rounded cover, the title, a line with the publisher and time, and a
 * comment count formatted by formatCount999.
 */
package app.community.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.renraria.community.R;
import com.renraria.community.mvp.bean.CommunityNewsListBean;

import app.image.ImageLoader3;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.util.DateFormatter;
import app.util.FormatUtils;

public class NewsListAdapter extends BaseRecyclerAdapter<CommunityNewsListBean> {

    public NewsListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_community_news;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, CommunityNewsListBean item) {
        ImageView imageView = holder.findView(R.id.iv_news_image);
        ImageLoader3.getInstance().showRoundedCornersImage(activity, item.getCoverurl(), imageView, 6.0F);
        holder.setText(R.id.tv_news_title, item.getTitle());
        // publishtime is parsed to milliseconds by DateFormatter and then formatted back for
        // display, and the result is joined to the publisher with a middle dot, as in publisher ·
        // formatted time.
        holder.setText(R.id.tv_name_and_time, item.getPublisher() + " · " + DateFormatter.formatDateTime(DateFormatter.parseToMillis(item.getPublishtime())));
        holder.setText(R.id.tv_leave_message_num, FormatUtils.formatCount999(item.getCommentcount()));//Leave a message
    }
}
