package com.renraria.base_component.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.renraria.base_component.R;

import app.util.KeyboardUtils;
import app.core.base.util.toast.ToastUtils;
import app.ui.widget.OutsideTouchDialog;

import androidx.fragment.app.FragmentManager;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.Unit;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 评论弹窗
 */
public class CommentDialog extends DialogFragment {

    /**
     * Bottom reply box. Send is enabled only for non-blank text. The keyboard opens when the view
     * is created and is hidden on send, on an empty send, or from the dialog's keyboard-hide
     * callback.
     */
    public EditText mEtReplyContent;
    public TextView mTvReplySend;
    public ReplyListener mReplyListener;
    public String hintText;
    public boolean showGradientShader = true;


    @SuppressLint("CheckResult")
    private void initAction() {
        RxTextView.textChanges(mEtReplyContent)
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<CharSequence>) t -> {
                    // Whitespace-only text counts as empty, leaving send unselected and disabled.
                    boolean isSend = !TextUtils.isEmpty(t.toString().trim());
                    mTvReplySend.setSelected(isSend);
                    mTvReplySend.setEnabled(isSend);
                });

        // Taps are paced by the 200 ms argument. The text is checked again here rather than
        // trusting the button state, which is updated on its own schedule.
        RxView.clicks(mTvReplySend)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Unit>) ignored -> {
                    if ((mEtReplyContent.getText().toString().trim()).length() == 0) {
                        ToastUtils.show("评论内容不能为空");
                        if (mEtReplyContent != null) {
                            KeyboardUtils.hideKeyboard(mEtReplyContent);
                        }
                        return;
                    }
                    if (mReplyListener != null) {
                        // The listener gets trimmed text. The dialog does not dismiss itself here,
                        // so closing is left to the caller.
                        mReplyListener.onReply(mTvReplySend, mEtReplyContent.getText().toString().trim());
                    }
                    if (mEtReplyContent != null) {
                        KeyboardUtils.hideKeyboard(mEtReplyContent);
                    }
                });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireNonNull fails at once if the fragment is not attached to an activity.
        final OutsideTouchDialog dialog = new OutsideTouchDialog(Objects.requireNonNull(getActivity()), getTheme());
        dialog.setOnKeyBoardHideListener(() -> {
            if (mEtReplyContent != null) {
                KeyboardUtils.hideKeyboard(mEtReplyContent);
            }
        });
        return dialog;
    }

    @SuppressLint({"CheckResult", "InflateParams"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        // Inflated with no parent; window size and gravity are set in onStart instead.
        View root = inflater.inflate(R.layout.dialog_reply, null);
        mEtReplyContent = root.findViewById(R.id.et_ReplyContent);
        // A null or empty hint falls back to the default reply hint.
        if (!TextUtils.isEmpty(hintText)) {
            mEtReplyContent.setHint(hintText);
        } else {
            mEtReplyContent.setHint(R.string.post_ReplyHint);
        }
        mEtReplyContent.requestFocus();

        View vGradient = root.findViewById(R.id.v_gradient);
        // Alpha 0 hides the gradient but keeps its space, so the layout does not shift.
        vGradient.setAlpha(showGradientShader ? 1.0f : 0.0f);
        mTvReplySend = root.findViewById(R.id.tv_ReplySend);
        initAction();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                //设置窗口高度
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // No dimming behind the box; it sits at the bottom at full width.
                params.dimAmount = 0f;
                params.gravity = Gravity.BOTTOM;
                params.windowAnimations = R.style.animBottom;
                window.setAttributes(params);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mEtReplyContent != null) {
            // Deferred until layout is ready instead of showing right after requestFocus.
            KeyboardUtils.showKeyboardWhenLayoutReady(mEtReplyContent);
        }

    }


    public static CommentDialog newInstance() {
        return new CommentDialog();
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;

    }

    public void show(FragmentManager fragmentManager, ReplyListener listener) {
        this.show(fragmentManager, true, listener);
    }

    public void show(FragmentManager fragmentManager, boolean showGradientShader, ReplyListener listener) {
        // Set before show so onCreateView and initAction read them when the view is built.
        this.showGradientShader = showGradientShader;
        this.mReplyListener = listener;
        super.show(fragmentManager, "replyDialogFragment");
    }

    public interface ReplyListener {
        void onReply(View view, String content);
    }
}
