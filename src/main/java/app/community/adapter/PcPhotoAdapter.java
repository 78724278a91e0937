/*
 * Binds photo-picker cells. Every cell loads its image, and disabled items get an overlay and no
 * selection badge. Enabled videos show a formatted duration instead of the badge. Enabled pictures
 * show the badge, whose selected state and order number come from getSelectStatus and
 * getSelectedNo. Clicks on the badge container of an enabled item go to bindChildClick.
 */
package app.community.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renraria.community.R;
import com.renraria.community.mvp.bean.PhotoInfoVO;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.util.ImageUtils;

public class PcPhotoAdapter extends BaseRecyclerAdapter<PhotoInfoVO> {

    public PcPhotoAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_community_pcphoto;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, PhotoInfoVO item) {
        ImageView iv_CpcPhotoNumber = holder.findView(R.id.iv_CpcPhotoNumber);
        TextView tv_CpcPhotoNumber = holder.findView(R.id.tv_CpcPhotoNumber);
        holder.loadImage(R.id.iv_CpcPhoto, item.getImageUri());//picture
        // When isEnable is false, the badge container is hidden and no child click is bound for it
        // in this bind.
        if (item.isEnable()) {
            holder.setVisibility(R.id.iv_layer, View.GONE);//overlay
            // Type 2 is handled as a video; any other type takes the picture branch.
            if (item.getType() == 2) {//video
                holder.setVisibility(R.id.fl_CpcPhotoNumber, View.GONE);
                holder.setVisibility(R.id.tv_video_length, View.VISIBLE);
                //Video duration
                holder.setText(R.id.tv_video_length, ImageUtils.formatDuration(item.getVideoDuration()));
            } else {//picture
                holder.setVisibility(R.id.fl_CpcPhotoNumber, View.VISIBLE);
                holder.setVisibility(R.id.tv_video_length, View.GONE);
                // Statuses 0 and 1 both clear the badge. Statuses 2 and 3 both select it and show
                // the order number, so a selectedNo of 3 appears as the text 3. Any other status
                // leaves the badge views as they were.
                if (item.getSelectStatus() == 0) {
                    iv_CpcPhotoNumber.setSelected(false);
                    tv_CpcPhotoNumber.setText("");
                } else if (item.getSelectStatus() == 1) {
                    iv_CpcPhotoNumber.setSelected(false);
                    tv_CpcPhotoNumber.setText("");
                } else if (item.getSelectStatus() == 2) {
                    iv_CpcPhotoNumber.setSelected(true);
                    tv_CpcPhotoNumber.setText(String.valueOf(item.getSelectedNo()));
                } else if (item.getSelectStatus() == 3) {
                    iv_CpcPhotoNumber.setSelected(true);
                    tv_CpcPhotoNumber.setText(String.valueOf(item.getSelectedNo()));
                }
            }
            //Click the button
            bindChildClick(R.id.fl_CpcPhotoNumber, holder, position, item);
        } else {
            holder.setVisibility(R.id.iv_layer, View.VISIBLE);//overlay
            holder.setVisibility(R.id.fl_CpcPhotoNumber, View.GONE);
        }
    }

}
