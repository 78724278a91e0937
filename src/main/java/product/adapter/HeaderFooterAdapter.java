/*
 * Surrounds ProductCommentAdapter's rows with a fixed header at position 0 and a footer at the
 * last position, using view types 1 and 2. Comment rows are shifted down by one before delegating.
 * Example: 3 comments give 5 items, position 1 binds comment 0, and position 4 is the footer. The
 * header and footer views are passed in ready-made and are never bound here.
 */
package product.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.ui.adapter.BaseViewHolder;

import java.util.List;

public class HeaderFooterAdapter extends ProductCommentAdapter {
    /** The header view */
    public final View headerView;
    /** The footer view */
    public final View footerView;

    public HeaderFooterAdapter(Activity context, View headerView, View footerView) {
        super(context);
        this.headerView = headerView;
        this.footerView = footerView;
    }

    @Override
    public ReplyAdapter getReplyAdapter(int position) {
        // Applies the same one-place shift as binding, so the header does not offset reply
        // lookups.
        return super.getReplyAdapter(position-1);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Header and footer rows skip binding; every other row binds the comment one index
        // earlier.
        if(getItemViewType(position)!=1&&getItemViewType(position)!=2){
            super.onBindViewHolder(holder, position-1);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if(viewType==1){
            holder = BaseViewHolder.newInstance(activity,fragment,headerView);
        }else if(viewType==2){
            holder = BaseViewHolder.newInstance(activity,fragment,footerView);
        }else{
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Empty payloads go through this class's full bind, which applies the shift itself.
        // Partial updates are shifted here.
        if(payloads.isEmpty()){
            onBindViewHolder(holder,position);
        }else{
            super.onBindViewHolder(holder, position -1, payloads);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = -1;
        if(position==0){
            viewType = 1;
        }else if(position==getItemCount()-1){
            viewType = 2;
        }else{
            viewType = super.getItemViewType(position);
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        // Two extra slots for the header and the footer.
        return super.getItemCount()+2;
    }
}
