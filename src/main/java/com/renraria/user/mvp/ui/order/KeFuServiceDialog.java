/*
 * Bottom-style dialog that shows a phone number and dials it when tapped. newInstance stores the
 * number in the fragment arguments, onCreate reads it back into phone, and initData shows it after
 * the call_phone label. Tapping the number dials and dismisses, while cancel only dismisses.
 */
package com.renraria.user.mvp.ui.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.renraria.base_component.dialog.BaseDialogFragment;
import com.renraria.user.R;

import app.util.SystemUtil;

public class KeFuServiceDialog extends BaseDialogFragment {
    public TextView mTvPhone;
    public TextView mTvCancel;
    public String phone;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_kefu_service;
    }

    @Override
    public void initAction() {
        mTvPhone.setOnClickListener(view -> {
            // A null or empty number does nothing and leaves the dialog open.
            if (!TextUtils.isEmpty(phone)) {
                SystemUtil.dialPhone(mActivity, phone);
                dismissAllowingStateLoss();

            }
        });
        mTvCancel.setOnClickListener(view -> {
            dismissAllowingStateLoss();
        });
    }

    @Override
    public void initData() {
        mTvPhone.setText(getString(R.string.call_phone));
        mTvPhone.append(" ");
        mTvPhone.append(phone);
    }

    @Override
    public int getDialogStyle() {
        return STYLE_BOTTOM;
    }

    @Override
    public void initView(View view) {
        mTvPhone = view.findViewById(R.id.tv_phone);
        mTvCancel = view.findViewById(R.id.tv_cancel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing bundle leaves phone null.
            phone = bundle.getString("phone");
        }
    }

    public static KeFuServiceDialog newInstance(String phone) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        KeFuServiceDialog dialog = new KeFuServiceDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager) {
        // Uses the class name as the fragment tag.
        show(manager, KeFuServiceDialog.class.getName());
    }
}
