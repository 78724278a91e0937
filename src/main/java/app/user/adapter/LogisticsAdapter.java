/*
 * Binds each logistics entry's content and time to a timeline row, styling the first row as the
 * latest step and trimming the connector lines at both ends of the list.
 */
package app.user.adapter;

import android.view.View;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import com.renraria.user.R;
import com.renraria.user.mvp.bean.order.LogisticsListBean;

public class LogisticsAdapter extends BaseRecyclerAdapter<LogisticsListBean.ListBean> {

    @Override
    public int getItemLayoutId() {
        return R.layout.item_logistics_list;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, LogisticsListBean.ListBean data) {
        holder.setText(R.id.tv_content, data.getContent());
        holder.setText(R.id.tv_time, data.getTime());
        // Only position 0 is selected and shows the leading point with no line above it; the last
        // row drops the line below, so a one-item list shows the point with neither line.
        holder.setSelected(R.id.tv_content, position == 0);
        holder.setSelected(R.id.tv_time, position == 0);
        holder.setVisibility(R.id.iv_firstPoint, position == 0 ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.v_leftTopLine, position == 0 ? View.GONE : View.VISIBLE);
        holder.setVisibility(R.id.v_leftBottomLine, position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }
}
