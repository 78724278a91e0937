/*
 * Delete confirmation dialog: cancel only closes it, and delete closes it and then passes the
 * click to the optional listener set through the chained setListener. Dismissing allows state
 * loss, so a click that arrives after the host's state is saved does not throw.
 */
package com.renraria.community.mvp.ui;

import android.view.View;
import android.widget.TextView;

import com.renraria.base_component.dialog.BaseDialogFragment;
import com.renraria.community.R;

public class CommunityPostsDeleteDialog extends BaseDialogFragment {

    public View.OnClickListener listener;

    public TextView tvCancel;
    public TextView tvDelete;

    public static CommunityPostsDeleteDialog newInstance() {
        return new CommunityPostsDeleteDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_community_delete;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initAction() {
        tvCancel.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
        tvDelete.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            // The listener receives the delete button view; with no listener set, the dialog just
            // closes.
            if (listener != null) listener.onClick(v);
        });
    }

    @Override
    public void initView(View view) {
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvDelete = view.findViewById(R.id.tv_delete);
    }

    public CommunityPostsDeleteDialog setListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }
}
