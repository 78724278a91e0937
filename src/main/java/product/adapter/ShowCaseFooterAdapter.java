/*
 * Edits a list of price and quantity rows. Items of type 0 get an item_editshowcase holder whose
 * two EditTexts write each edit back into the bean through TextWatchers attached once at creation.
 * Each watcher looks up its bean by the holder's current adapter position, so a recycled holder
 * writes to whichever item it shows now. Other item types fall back to the base holder.
 */
package product.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.renraria.product.R;
import com.renraria.product.mvp.bean.EditShowCaseBean;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.format.PriceFormat;

public class ShowCaseFooterAdapter extends BaseRecyclerAdapter<EditShowCaseBean.ItemsBean> {

    @Override
    public int getItemLayoutId() {
        return R.layout.view_edit_showcase_footer;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, EditShowCaseBean.ItemsBean item) {
        switch (holder.getItemViewType()){
            case 0:
                // Hides the bottom divider on the last row. The delete icon is INVISIBLE on the
                // first row, which keeps its space.
                holder.setVisibility(R.id.view_bottom,position==items.size()-1?View.GONE:View.VISIBLE);
                holder.setVisibility(R.id.iv_delete,position==0?View.INVISIBLE:View.VISIBLE);
                // A whole price such as 12.0 goes through PriceFormat.formatInteger; 12.5 shows as
                // "12.5". Setting the text fires the watchers, which parse it back into the same
                // bean.
                holder.setText(R.id.et_input_start_price, item.getPrice()%1==0?PriceFormat.formatInteger(item.getPrice()):String.valueOf(item.getPrice()));

                holder.setText(R.id.et_input_num, String.valueOf(item.getNum()));

                // Delete taps go through the base bindChildClick with this row's position and
                // item.
                bindChildClick(R.id.iv_delete,holder,position,item);

                break;
                default:
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        switch (viewType){
            case 0:
                holder = BaseViewHolder.newInstance(activity,fragment,inflateItemView(R.layout.item_editshowcase,parent));
                EditText et_input_start_price = holder.findView(R.id.et_input_start_price);
                EditText et_input_num = holder.findView(R.id.et_input_num);
                TextWatcher input_start_price_watcher =new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String inputText = editable.toString().trim();
                        // Drops a leading zero unless a point follows: "05" becomes "5", while
                        // "0.5" is kept. Changing the Editable inside afterTextChanged makes this
                        // watcher run again on the shortened text.
                        if(inputText.length()>1&&inputText.startsWith("0")&&inputText.charAt(1)!='.'){
                            editable.replace(0, 1, "");
                        }
                        // The position is read at edit time, not captured at creation, because
                        // holders are recycled across items.
                        int adapterPosition = holder.getAdapterPosition();
                        EditShowCaseBean.ItemsBean bean = getItem(adapterPosition);
                        // Parses the text read before the zero was dropped; empty input or a lone point stores 0.
                        bean.setPrice(!TextUtils.isEmpty(inputText)&&!".".equals(inputText)?Double.parseDouble(inputText):0);
                    }
                };

                TextWatcher input_num_watcher =new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String inputText = editable.toString().trim();
                        // Every leading zero is removed one at a time through re-entry, so "007"
                        // becomes "07" and then "7". Empty input stores 0.
                        if(inputText.length()>1&&inputText.startsWith("0")){
                            editable.replace(0, 1, "");
                        }
                        int adapterPosition = holder.getAdapterPosition();
                        EditShowCaseBean.ItemsBean bean = getItem(adapterPosition);
                        bean.setNum(!TextUtils.isEmpty(inputText)?Integer.parseInt(inputText):0);
                    }
                };

                et_input_start_price.addTextChangedListener(input_start_price_watcher);
                et_input_num.addTextChangedListener(input_num_watcher);
                break;
                default:
                    holder = super.onCreateViewHolder(parent,viewType);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 selects the editable row; any other type maps to -1, which onCreateViewHolder
        // hands to the base class.
        EditShowCaseBean.ItemsBean item = getItem(position);
        if(item.getType()==0){
            return 0;
        }else{
            return -1;
        }
    }


}
