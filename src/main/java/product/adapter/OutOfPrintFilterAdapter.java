/*
 * Shows out-of-print filter options as toggleable rows whose selection state lives on the beans.
 * Touch-down sends the row position to an external listener, which can call toggleSelected.
 * getSelectedValues joins the selected values with commas, and restoreSelection reapplies such a
 * saved string to a list of beans.
 */
package product.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.renraria.product.R;
import com.renraria.product.mvp.bean.FilterProductBean;
import com.renraria.product.mvp.bean.FilterTransferBean;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.List;

public class OutOfPrintFilterAdapter extends BaseRecyclerAdapter<FilterProductBean.OutofprintBean> {


    public OutOfPrintFilterAdapter(Activity context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_filter;
    }

    /**
     * Unsets every selected flag, then refreshes all rows.
     */
    public void clearSelection() {
        for (FilterProductBean.OutofprintBean bean : items) {
            if (bean.isSelected()) {
                bean.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Joins the selected values in list order; for example, values x and y selected give "x,y".
     * With no selection it returns null instead of an empty string.
     */
    public String getSelectedValues(){
        StringBuilder stringBuilder = new StringBuilder();
        for (FilterProductBean.OutofprintBean item : items) {
            if (item.isSelected()) {
                stringBuilder.append(item.getValue());
                stringBuilder.append(",");
            }
        }
        // Removes the comma after the last value; an empty builder stays "".
        String valueStr = stringBuilder.length() > 0 ? stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString() : "";
        return TextUtils.isEmpty(valueStr) ? null : valueStr;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bindItem(BaseViewHolder holder, int position, FilterProductBean.OutofprintBean item) {
        holder.setText(R.id.tv_name, item.getText());
        holder.setSelected(R.id.tv_name,item.isSelected());

        // Returns false so the touch is not consumed; the position reported is the one captured
        // when the row was bound.
        holder.getRootView().setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(position);
                }
            }
            return false;
        });
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Flips one bean and then redraws the whole list, not just the row.
     */
    public void toggleSelected(int position) {
        FilterProductBean.OutofprintBean item = getItem(position);
        item.setSelected(!item.isSelected());
        notifyDataSetChanged();
    }

    /**
     * Only sets flags and never clears them. It works on the list passed in and does not refresh
     * the view. A null or empty saved value changes nothing.
     */
    public void restoreSelection(FilterTransferBean filterTransferBean, List<FilterProductBean.OutofprintBean> items) {
        String outofprintValue = filterTransferBean.getOutofprintValue();
        for (FilterProductBean.OutofprintBean item : items) {
            if (!TextUtils.isEmpty(outofprintValue)) {
                String[] splits = outofprintValue.split(",");
                for (String str : splits) {
                    if (TextUtils.equals(item.getValue(), str)) {
                        item.setSelected(true);
                        break;
                    }
                }
            }
        }
    }
}
