/*
 * Lays out a row of round avatar images, one per url string in the list, with the item's layout
 * params set in code on each bind.
 */
package app.community.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renraria.community.R;

import app.image.ImageLoader3;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.util.ScreenUtils;

public class RankingHeadAdapter extends BaseRecyclerAdapter<String> {

    public RankingHeadAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_ranking_list_head_user;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, String item) {
        ImageView imageView = holder.findView(R.id.iv_avatar);
        // The loader receives 1.0F and the color #E6E6E6 alongside the url for the round avatar.
        ImageLoader3.getInstance().showRoundImage(context, item, imageView, 1.0F, Color.parseColor("#E6E6E6"));

        // New WRAP_CONTENT params replace whatever cl_item_layout had, so margins from the layout
        // file do not survive a bind.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The first avatar gets no margin. Every later one gets a right margin of -6 dp, converted
        // to pixels by ScreenUtils.dpToPxInt.
        if (position == 0) {
            params.setMargins(0, 0, 0, 0);
        } else {
            params.setMargins(0, 0, ScreenUtils.dpToPxInt(-6.0F), 0);
        }
        View clItemLayout = holder.findView(R.id.cl_item_layout);
        clItemLayout.setLayoutParams(params);
    }
}
