/*
 * Binds use and privacy policy entries; each row shows an icon from a drawable resource id, a name
 * and a title.
 */
package app.user.adapter;

import android.app.Activity;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import com.renraria.user.R;
import app.user.presenter.login.TitledItem;

/**
 * 使用和隐私政策
 */
public class UsePrivacyAdapter extends BaseRecyclerAdapter<TitledItem> {

    public UsePrivacyAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_use_privacy;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, TitledItem data) {
        // The icon comes from the item's drawable resource id rather than a URL.
        holder.loadImage(R.id.iv_icon, data.getIconResId(), 0);

        holder.setText(R.id.tv_name, data.getName());
        holder.setText(R.id.tv_content, data.getTitle());
    }
}
