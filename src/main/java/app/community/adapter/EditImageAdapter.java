/*
 * Lists titled categories in a recycler and sets each row's title. Row 0 gets a drawable with
 * rounded top corners and every later row a plain white background, so the rows stack into one
 * card with a curved top.
 */
package app.community.adapter;

import android.app.Activity;
import android.view.View;

import com.renraria.community.R;
import com.renraria.community.mvp.bean.EditImageBean;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

public class EditImageAdapter extends BaseRecyclerAdapter<EditImageBean> {

    public EditImageAdapter(Activity activity) {
        super(activity);
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.item_release_edit_image;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, EditImageBean item) {
        View view = holder.getRootView();

        holder.setText(R.id.tv_category, item.getTitle());


        // Position, not item content, picks the background. If rows are inserted or reordered, row
        // 0 must be rebound to keep the rounded top on the first row.
        if (position == 0) {
            view.setBackground(activity.getResources().getDrawable(R.drawable.shape_ffffff_top_14dp));
        } else {
            view.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }


    }
}
