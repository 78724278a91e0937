/*
 * Binds area choices as "name（code）" rows, with a divider under every row but the last.
 */
package app.user.adapter;

import android.view.View;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import com.renraria.user.R;
import com.renraria.user.mvp.bean.login.SelectAreaBean;

public class SelectAreaAdapter extends BaseRecyclerAdapter<SelectAreaBean> {

    @Override
    public int getItemLayoutId() {
        return R.layout.item_select_area;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final int position, SelectAreaBean data) {
        // Uses full-width parentheses, e.g. name "A" and code "1" show as "A（1）".
        holder.setText(R.id.tv_content, data.getName() + "（" + data.getCode() + "）");
        holder.setVisibility(R.id.v_line, position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }
}
