/*
 * Shows one row per album with its title, its photo count and a cover taken from the album's first
 * photo.
 */
package app.community.adapter;

import android.app.Activity;

import com.renraria.community.R;
import com.renraria.community.mvp.bean.AlbumInfoVO;
import com.renraria.community.mvp.bean.PhotoInfoVO;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.List;

public class PcAlbumAdapter extends BaseRecyclerAdapter<AlbumInfoVO> {

    public PcAlbumAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_community_pcalbum;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, AlbumInfoVO item) {
        holder.setText(R.id.tv_CpcAlbumTitle, item.getTitle());//Title
        List<PhotoInfoVO> photos = item.getPhotos();
        // A null or empty photo list takes the else branch, so get(0) is reached only when at
        // least one photo exists. Example: an album with three photos shows 3 and uses the first
        // photo's uri as its cover.
        if (photos != null && photos.size() > 0) {
            holder.setText(R.id.tv_CpcAlbumNumber, String.valueOf(photos.size()));//quantity
            holder.setImageUrl(R.id.iv_CpcAlbum, photos.get(0).getImageUri());//Front cover picture
        } else {
            holder.setText(R.id.tv_CpcAlbumNumber, "0");//quantity
            holder.loadImage(R.id.iv_CpcAlbum, "");//Front cover picture
        }
    }
}
