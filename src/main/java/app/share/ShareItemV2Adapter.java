/*
 * Like the ShareItem adapter but for ShareItemV2 rows: the id is set as the image resource and the
 * title as the label. The id must be a drawable resource id, and actionCode is not shown.
 */
package app.share;

import com.renraria.base_component.R;

import app.share.model.ShareItemV2;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

public class ShareItemV2Adapter extends BaseRecyclerAdapter<ShareItemV2> {
  @Override
  public int getItemLayoutId() {
    return R.layout.item_app_community_share;
  }

  @Override
  public void bindItem(BaseViewHolder holder, int position, ShareItemV2 data) {
    holder.setImageResource(R.id.iv_communityShare, data.getId());
    holder.setText(R.id.tv_communityShare, data.getTitle());
  }
}
