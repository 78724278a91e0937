/*
 * Shows a small loading indicator: an 80 dp square, centred, with no background dim and a rounded
 * drawable as its window background. Touching outside never closes it. Whether the back key closes
 * it depends on isCanNotCancel, which the key listener reads each time a key is pressed, so
 * setCanNotCancel takes effect whether it is called before or after show.
 */
package com.renraria.base_component.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.renraria.base_component.R;
import com.renraria.base_component.application.BaseApplication;

import app.util.ScreenUtils;

public class LoadingDialog extends DialogFragment {

    /**
     * With the default false, the back key is not consumed and the dialog's normal cancel handling
     * applies.
     */
    public boolean isCanNotCancel = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialog_prompt);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // getDialog is null when the fragment is not shown as a dialog, so the title feature is
        // only requested when a dialog exists.
        if (getDialog() != null){
            // 去除标题
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        return inflater.inflate(R.layout.dialog_loading,container);
    }


    @Override
    public void onStart() {
        super.onStart();
        // 设置透明度
        Window window = getDialog().getWindow();
        if (window != null) {
            // A dim amount of 0 leaves the content behind the dialog undimmed.
            window.setDimAmount(0f);
            WindowManager.LayoutParams lp = window.getAttributes();
            // 80 dp is converted to pixels for both sides, making the window square.
            lp.width = ScreenUtils.dpToPxInt(80.0F);
            lp.height = ScreenUtils.dpToPxInt(80.0F);
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            window.setBackgroundDrawable(ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.loading_round));
        }
        getDialog().setCanceledOnTouchOutside(false);

        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Returning true consumes the back key, so the dialog stays open when
                // isCanNotCancel is true.
                return isCanNotCancel;
            }
            return false;
        });
    }

    public void setCanNotCancel(boolean canNotCancel) {
        isCanNotCancel = canNotCancel;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // An IllegalStateException from show, for example one thrown after the host has saved its
        // state, is swallowed, and the dialog is then simply not shown.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
        }
    }
}
