/*
 * Shows a privacy reminder dialog that cannot be cancelled, with two tappable, coloured link
 * ranges in its body text and two buttons that report the user's choice. onCreateView inflates the
 * layout, locks cancellation, builds the spanned text and wires the buttons, and onStart sizes the
 * window once it exists. Each link navigates to the web route with a url extra read from
 * CacheStore at tap time. The caller sets a PrivacyGuideListener through setListener, and each
 * button dismisses the dialog before calling that listener if one is set.
 */
package com.renraria.user.mvp.ui.login;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import app.util.AppUtil;
import app.util.cache.CacheStore;
import com.renraria.user.R;

import java.util.Objects;

/**
 * 隐私政策提醒弹窗
 */
public class UserPrivacyGuideDialog extends DialogFragment {

    /**
     * Callback for the two buttons; it may be null, in which case the buttons only dismiss the
     * dialog.
     */
    public PrivacyGuideListener listener;
    public TextView mTvContent;
    public TextView mTvDisagree;
    public TextView mTvAgree;

    public static UserPrivacyGuideDialog newInstance() {
        return new UserPrivacyGuideDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system it has no listener; the recreated screen shows a new one.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title has to be removed before the dialog's content is installed, so this runs
        // before the view is returned.
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_privacy_guide, container, false);
        // Together with setCanceledOnTouchOutside below, this blocks both back-press and
        // outside-tap dismissal, so the two buttons are the user's only way out.
        setCancelable(false);

        getDialog().setCanceledOnTouchOutside(false);

        mTvContent = view.findViewById(R.id.tv_content);
        mTvDisagree = view.findViewById(R.id.tv_disagree);
        mTvAgree = view.findViewById(R.id.tv_agree);

        initContent();
        initEvent();
        return view;
    }

    private void initContent() {
        String privacyTips = getResources().getString(R.string.dialog_privacy_tips);
        final int textsColor = getResources().getColor(R.color.color_fa4b4b);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(textsColor);


        SpannableString text = new SpannableString(privacyTips);
        // Offsets 41–49 and 50–58 are character positions in dialog_privacy_tips and must line up
        // with the two link texts in that resource. Rewording or translating the string means
        // moving them, and an end past the string length makes setSpan throw.
        text.setSpan(foregroundColorSpan, 41, 49, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        text.setSpan(foregroundColorSpan, 50, 58, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The URL is looked up when the link is tapped, not when the dialog is built.
                String userPolicyUrl = CacheStore.getString("policy_user");
                ARouter.getInstance().build("/base1/path_web").withString("url", userPolicyUrl).navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(textsColor);
            }
        }, 41, 49, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String privacyPolicyUrl = CacheStore.getString("policy_privacy");
                ARouter.getInstance().build("/base1/path_web").withString("url", privacyPolicyUrl).navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(textsColor);
            }
        }, 50, 58, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTvContent.setText(text);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Hides the highlight that LinkMovementMethod draws over a tapped link.
        mTvContent.setHighlightColor(Color.TRANSPARENT);
    }


    private void initEvent() {
        mTvAgree.setOnClickListener(v -> {
            // Dismissing allows state loss, so a click arriving after the state is saved does not
            // throw; the listener is called afterwards.
            this.dismissAllowingStateLoss();
            if (listener != null) {
                listener.onAgree();
            }
        });
        mTvDisagree.setOnClickListener(v -> {
            this.dismissAllowingStateLoss();
            if (listener != null) {
                listener.onDisagree();
            }
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (getActivity() != null) {
                // Width is 76% of the screen width, truncated: a 1080 px screen gives (int) 820.8
                // = 820 px. Without an activity the width falls back to wrap-content.
                params.width = (int) (AppUtil.getScreenWidth(getActivity()) * 0.76);
            } else {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            params.windowAnimations = 0;
            window.setAttributes(params);
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setListener(PrivacyGuideListener listener) {
        this.listener = listener;
    }

    public interface PrivacyGuideListener {
        void onAgree();

        void onDisagree();
    }
}
