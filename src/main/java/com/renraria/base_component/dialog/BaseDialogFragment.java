/*
 * Base for the app's dialog fragments. A subclass names its layout and fills three hooks, which
 * onCreateView calls in the order initView, initData, initAction, so views are found before data
 * is bound and before listeners are attached. onStart then sizes and places the window through
 * getWidth, getHeight and getGravity. These default from getDialogStyle: centered and wrapping
 * content, or at the bottom and full width for STYLE_BOTTOM.
 */
package com.renraria.base_component.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import androidx.fragment.app.FragmentManager;

public abstract class BaseDialogFragment extends DialogFragment {
    public Context mContext;
    public Activity mActivity;
    public static final int STYLE_CENTER = 0;
    public static final int STYLE_BOTTOM = 1;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dialogNoTitle returns true by default, so subclasses get a dialog without a title bar
        // unless they override it.
        if (dialogNoTitle()) {
            setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        }
        // Restored by the system, a dialog has lost what its caller set on it (texts, listeners)
        // and is no longer held by the new screen, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(),container);
        // Set before the hooks run, so initView and the later hooks can use them.
        mContext = getContext();
        mActivity = getActivity();
        initView(root);
        initData();
        initAction();
        return root;
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView(View view);

    public abstract void initData();

    public abstract void initAction();

    /**
     * 是否移除Dialog中的title
     *
     * @return true 移除
     */
    public boolean dialogNoTitle() {
        return true;
    }

    /**
     * dialog 展示的布局
     */
    public int getDialogStyle() {
        return STYLE_CENTER;
    }

    /**
     * dialog 展示的高度
     */
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * dialog 展示的宽度
     */
    public int getWidth() {
        // With STYLE_BOTTOM the window spans the full width; otherwise it wraps its content.
        // Subclasses can override this method alone, as the update dialog does.
        return (getDialogStyle() == STYLE_BOTTOM) ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
    }


    public int getGravity() {
        return (getDialogStyle() == STYLE_BOTTOM) ? Gravity.BOTTOM : Gravity.CENTER;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, so the size, gravity and transparent background are applied once the
        // dialog window exists, and again whenever it restarts.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                //设置窗口宽度
                params.width = getWidth();
                //设置窗口高度
                params.height = getHeight();
                //设置dialog显示位置
                params.gravity = getGravity();
                window.setAttributes(params);
                //去除黑色边框
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    /**
     * Tags the transaction with the full class name; subclasses that override show use their
     * simple name instead.
     */
    public void show(FragmentManager manager) {
        show(manager, getClass().getName());
    }
}
