/*
 * Binds a list of photo type names, one per row, with a divider under each row except the last.
 */
package app.user.adapter;

import android.view.View;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import com.renraria.user.R;

/*
 * 图片类型列表适配器
 */
public class PhotoTypeAdapter extends BaseRecyclerAdapter<String> {
    @Override
    public int getItemLayoutId() {
        return R.layout.item_photo_type;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final int position, String photoType) {
        holder.setText(R.id.tv_photo_type, photoType);
        // Uses the backing list size, so with three types only position 2 hides its divider.
        holder.setVisibility(R.id.view_line, position == items.size() - 1 ? View.GONE : View.VISIBLE);
    }
}
