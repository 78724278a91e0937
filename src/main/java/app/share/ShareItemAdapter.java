/*
 * Binds ShareItem rows into the community share item layout. Each row shows the item's name as its
 * label and uses the item's id directly as the image resource, so every id must be a valid
 * drawable resource id.
 */
package app.share;

import com.renraria.base_component.R;

import app.share.model.ShareItem;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

public class ShareItemAdapter extends BaseRecyclerAdapter<ShareItem> {
    @Override
    public int getItemLayoutId() {
        return R.layout.item_app_community_share;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, ShareItem data) {
        holder.setImageResource(R.id.iv_communityShare, data.getId());
        holder.setText(R.id.tv_communityShare, data.getName());
    }
}
