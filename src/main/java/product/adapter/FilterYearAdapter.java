/*
 * Drives a multi-select list of release years for a filter screen, with each row's selected state
 * kept on its year bean. Touching a row only reports its position to the registered listener, so
 * the caller decides when to call toggleSelection. getSelectedValues turns the current picks into
 * a comma-joined string. restoreSelection maps such a string back onto a bean list, which lets a
 * saved filter reappear as selected rows.
 */
package product.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import com.renraria.product.R;
import com.renraria.product.mvp.bean.FilterProductBean;
import com.renraria.product.mvp.bean.FilterTransferBean;

import java.util.List;

public class FilterYearAdapter extends BaseRecyclerAdapter<FilterProductBean.YearBean> {
    public FilterYearAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Flips the bean's flag and redraws every row, because the row's selected look comes only from
     * that flag at bind time.
     */
    public void toggleSelection(int position) {
        FilterProductBean.YearBean item = getItem(position);
        item.setSelected(!item.isSelected());
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_filter;
    }

    /**
     * Clears the flag on every bean in the adapter's list and redraws, leaving the list itself
     * unchanged.
     */
    public void clearSelection() {
        for (FilterProductBean.YearBean bean : items) {
            if (bean.isSelected()) bean.setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Joins the values of selected beans in list order, so picks "2019" and "2021" give
     * "2019,2021"; with nothing selected it returns null rather than an empty string.
     */
    public String getSelectedValues() {
        StringBuilder builder = new StringBuilder();
        for (FilterProductBean.YearBean bean : items) {
            if (bean.isSelected()) {
                builder.append(bean.getValue()).append(",");
            }
        }
        // Drops the trailing comma added after the last value.
        String values = builder.length() > 0 ? builder.deleteCharAt(builder.length() - 1).toString() : "";
        return TextUtils.isEmpty(values) ? null : values;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bindItem(BaseViewHolder holder, final int position, FilterProductBean.YearBean item) {
        holder.setText(R.id.tv_name, item.getText());
        holder.setSelected(R.id.tv_name, item.isSelected());
        // The listener fires on ACTION_DOWN and returns false, so the touch is not consumed and
        // later events still reach the row. The position reported is the one captured when the row
        // was bound.
        holder.getRootView().setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (null != onItemClickListener) onItemClickListener.onItemClick(position);
            }
            return false;
        });
    }

    /**
     * Works on the list passed in, not the adapter's items, and only sets flags to true; a bean
     * whose value is absent from the saved string keeps whatever flag it already had. A null or
     * empty saved string changes nothing.
     */
    public void restoreSelection(FilterTransferBean localFilter, List<FilterProductBean.YearBean> yearBeans) {
        String selectedValues = localFilter.getReleaseYearValue();
        for (FilterProductBean.YearBean bean : yearBeans) {
            if (!TextUtils.isEmpty(selectedValues)) {
                String[] array = selectedValues.split(",");
                for (String value : array) {
                    if (TextUtils.equals(bean.getValue(), value)) {
                        bean.setSelected(true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Stays null until setOnItemClickListener is called, and bindItem checks for that before
     * firing.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
