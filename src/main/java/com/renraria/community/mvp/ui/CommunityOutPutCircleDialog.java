/*
 * Confirmation dialog with cancel and confirm buttons. Both buttons dismiss it, allowing state
 * loss so dismissing after the state is saved does not throw. Only confirm then forwards its click
 * to the listener given through the chained setListener, if one was set.
 */
package com.renraria.community.mvp.ui;

import android.view.View;
import android.widget.TextView;

import com.renraria.base_component.dialog.BaseDialogFragment;
import com.renraria.community.R;

public class CommunityOutPutCircleDialog extends BaseDialogFragment {

    public View.OnClickListener listener;

    public TextView tvCancel;
    public TextView tvConfirm;

    public static CommunityOutPutCircleDialog newInstance() {
        return new CommunityOutPutCircleDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_community_out_put_circle;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initAction() {
        tvCancel.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
        // Dismisses before calling the listener, which receives the confirm button as its view.
        tvConfirm.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) listener.onClick(v);
        });
    }

    @Override
    public void initView(View view) {
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public CommunityOutPutCircleDialog setListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }
}
