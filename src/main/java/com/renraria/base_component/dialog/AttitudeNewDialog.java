/*
 * Shows a small, transparent, undimmed dialog, 100dp square, that reports whether a like was given
 * or withdrawn, and closes itself 800 ms after its view is made. newInstance stores the status in
 * the arguments. onCreateView builds the view and schedules the close on a main-thread Handler,
 * and onDestroyView removes that pending close.
 */
package com.renraria.base_component.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.renraria.base_component.R;
import com.renraria.base_component.mvp.community.AttitudeStatus;

import app.util.ScreenUtils;

import java.util.Objects;

public class AttitudeNewDialog extends DialogFragment {


    public Handler mHandler;
    public Runnable mRunnable;


    private void initView(View root) {
        if (getArguments() != null) {
            // Only AttitudeStatus.GOOD counts as liked; any other value selects the unselected
            // look and the other text.
            int status = (Integer) getArguments().get("status");
            LinearLayout attitudeLayout = root.findViewById(R.id.ll_attitude_layout);
            TextView tvAttitude = root.findViewById(R.id.tv_attitude);
            attitudeLayout.setSelected(status == AttitudeStatus.GOOD);
            tvAttitude.setText(status == AttitudeStatus.GOOD ? "已点赞" : "已取消");
        }
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        // A fresh runnable is made on each view creation, and onDestroyView removes it by this
        // reference.
        mRunnable = this::dismissAllowingStateLoss;
        mHandler.postDelayed(mRunnable, 800);
    }


    public static AttitudeNewDialog newInstance(int status) {
        AttitudeNewDialog fragment = new AttitudeNewDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the dialog do not close it; the delayed dismiss does.
        getDialog().setCanceledOnTouchOutside(false);
        View root = inflater.inflate(R.layout.dialog_new_attitude, container, false);
        initView(root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the pending callback keeps the delayed dismiss from running after the view is
        // gone. Clearing both fields makes the next initView create a new Handler.
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
            mRunnable = null;
            mHandler = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Fixes the window at 100dp by 100dp, converted to pixels for the current screen.
        windowParams.height = ScreenUtils.dpToPxInt(100.0F);
        windowParams.width = ScreenUtils.dpToPxInt(100.0F);
        //设置窗口背景透明度
        windowParams.dimAmount = 0f;
        window.setAttributes(windowParams);
    }
}
