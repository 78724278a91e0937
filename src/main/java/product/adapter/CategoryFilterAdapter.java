/*
 * Shows filter categories as toggleable rows whose selection state lives on the beans themselves.
 * A touch-down on a row sends its position to an external listener, which can call toggleSelected.
 * getSelectedValues turns the selection into a comma-joined value string, and restoreSelection
 * marks beans again from such a string.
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

public class CategoryFilterAdapter extends BaseRecyclerAdapter<FilterProductBean.CategoriesBean> {


    public CategoryFilterAdapter(Activity context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_filter;
    }

    /**
     * Unsets every selected flag, then refreshes all rows so the highlights disappear.
     */
    public void clearSelection(){
        for (FilterProductBean.CategoriesBean item : items) {
            if(item.isSelected()){
                item.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Joins the selected values in list order. For example, if the first and third items have
     * values a and c, the result is "a,c". With nothing selected it returns null, not an empty
     * string.
     */
    public String getSelectedValues(){
        StringBuilder stringBuilder = new StringBuilder();
        for (FilterProductBean.CategoriesBean item : items) {
            if(item.isSelected()){
                stringBuilder.append(item.getValue());
                stringBuilder.append(",");
            }
        }
        // Drops the trailing comma from the last append; an empty builder stays "".
        String valueStr =stringBuilder.length()>0 ? stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString() :"";
        return TextUtils.isEmpty(valueStr)?null:valueStr;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bindItem(BaseViewHolder holder, int position, FilterProductBean.CategoriesBean item) {
        holder.setText(R.id.tv_name,item.getText());
        holder.setSelected(R.id.tv_name,item.isSelected());
        // The listener fires on ACTION_DOWN and returns false, so the touch is not consumed and
        // the view keeps getting the rest of the gesture. The position is captured at bind time.
        holder.getRootView().setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_DOWN && onItemClickListener!=null){
                    onItemClickListener.onItemClick(position);
            }
            return false;
        });
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    /**
     * Flips one bean's flag and redraws only that row.
     */
    public void toggleSelected(int position) {
        FilterProductBean.CategoriesBean item = getItem(position);
        item.setSelected(!item.isSelected());
        notifyItemChanged(position);
    }

    /**
     * Only ever sets flags, never clears them, so it should be used on fresh or cleared beans. It
     * works on the list passed in and does not refresh the view. A null or empty saved value
     * leaves every item unchanged.
     */
    public void restoreSelection(FilterTransferBean filterTransferBean,List<FilterProductBean.CategoriesBean> items) {
        String categoryValue = filterTransferBean.getCategoryValue();
        for (FilterProductBean.CategoriesBean item : items) {
            if (!TextUtils.isEmpty(categoryValue)) {
                String[] splits = categoryValue.split(",");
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
