/*
 * Shows a title, the text to paste and a launch button with an icon, and puts content on the
 * clipboard when its data is bound. newInstance packs the arguments into a Bundle, onCreate
 * unpacks them into fields, and initData and initAction read those fields. Tapping the button
 * dismisses the dialog and opens the app selected by type through AppLauncher.
 */
package com.renraria.base_component.commonmodule.share.callapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.renraria.base_component.R;
import com.renraria.base_component.dialog.BaseDialogFragment;

import app.util.AppLauncher;
import app.util.SystemUtil;

/**
 * 复制内容后跳转到其他app的弹窗
 */

public class CallOtherAppDialog extends BaseDialogFragment {

    public TextView mTvTitle;
    public TextView mTvContent;
    public LinearLayout mLlCallApp;
    public TextView mTvCallApp;

    public String title;
    public String content;
    public String callAppText;
    public int drawableResId;
    public int type;

    /**
     * @param type 0微信，2QQ，4WhatsApp，5Telegram
     */
    public static CallOtherAppDialog newInstance(String title, String content, String callAppText, int drawableResId, int type) {
        // Arguments travel in the fragment Bundle rather than the constructor, so a fragment
        // recreated by the system gets the same values back.
        CallOtherAppDialog callOtherAppDialog = new CallOtherAppDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("callAppText", callAppText);
        bundle.putInt("drawableResId", drawableResId);
        bundle.putInt("type", type);
        callOtherAppDialog.setArguments(bundle);
        return callOtherAppDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_call_other_app;
    }

    @Override
    public void initAction() {
        // The dialog dismisses first, then stops if the activity is gone or finishing. Types 0, 2,
        // 4 and 5 each call one AppLauncher method; any other value only dismisses.
        mLlCallApp.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            Activity mActivity = getActivity();
            if (null == mActivity || mActivity.isFinishing()) {
                return;
            }
            if (0 == type) {
                AppLauncher.openWeChat(mActivity);
            } else if (2 == type) {
                AppLauncher.openQq(mActivity);
            } else if (4 == type) {
                AppLauncher.openWhatsApp(mActivity);
            } else if (5 == type) {
                AppLauncher.openTelegram(mActivity);
            }
        });
    }

    @Override
    public void initData() {
        // The copy happens as soon as the data is bound, so the content is already on the
        // clipboard when the user taps through to the other app.
        SystemUtil.copyText(content, false);

        mTvTitle.setText(title);
        mTvContent.setText(content);

        mTvCallApp.setText(callAppText);
        // The icon goes in the start (left) slot; 0 in the other slots means no drawable there,
        // and a drawableResId of 0 shows no icon.
        mTvCallApp.setCompoundDrawablesWithIntrinsicBounds(drawableResId, 0, 0, 0);
    }

    @Override
    public void initView(View view) {
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvContent = (TextView) view.findViewById(R.id.tv_content);
        mLlCallApp = (LinearLayout) view.findViewById(R.id.ll_callApp);
        mTvCallApp = (TextView) view.findViewById(R.id.tv_callApp);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            title = bundle.getString("title");
            content = bundle.getString("content");
            callAppText = bundle.getString("callAppText");
            drawableResId = bundle.getInt("drawableResId");
            // getInt returns 0 for a missing key, so a dialog created without arguments behaves as
            // type 0.
            type = bundle.getInt("type");
        }
    }

    @Override
    public void show(FragmentManager manager) {
        // The simple class name is used as the fragment tag.
        super.show(manager, CallOtherAppDialog.class.getSimpleName());
    }
}
