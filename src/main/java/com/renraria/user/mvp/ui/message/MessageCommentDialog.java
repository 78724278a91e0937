/*
 * Bottom-sheet action menu for a message comment, with reply, view and cancel rows. The base
 * dialog takes the layout from getLayoutId, initView finds the three rows, and initAction sends
 * every click to onClick. onClick dismisses the sheet and forwards the click to the matching
 * listener the caller supplied. onStart stretches the window across the bottom of the screen.
 */
package com.renraria.user.mvp.ui.message;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.renraria.base_component.dialog.BaseDialogFragment;
import com.renraria.user.R;

public class MessageCommentDialog extends BaseDialogFragment implements View.OnClickListener {

    public View.OnClickListener mOnReplyCommentClickListener;
    public View.OnClickListener mOnLookDynamicClickListener;
    public TextView tvReplyToComment;
    public TextView tvLookDynamic;
    public TextView tvCancel;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_message_comment;
    }

    @Override
    public void initView(View rootView) {
        tvReplyToComment = rootView.findViewById(R.id.tv_reply_to_comment);
        tvLookDynamic = rootView.findViewById(R.id.tv_look_dynamic);
        tvCancel = rootView.findViewById(R.id.tv_cancel);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initAction() {
        tvReplyToComment.setOnClickListener(this);
        tvLookDynamic.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each branch dismisses first and then hands the tapped view to the listener if one was
        // set. A missing listener leaves only the dismissal, and cancel never calls out.
        if (id == R.id.tv_reply_to_comment) {
            dismissAllowingStateLoss();
            if (null != mOnReplyCommentClickListener) {
                mOnReplyCommentClickListener.onClick(v);
            }
        } else if (id == R.id.tv_look_dynamic) {
            dismissAllowingStateLoss();
            if (null != mOnLookDynamicClickListener) {
                mOnLookDynamicClickListener.onClick(v);
            }
        } else if (id == R.id.tv_cancel) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Makes a full-width, content-height window pinned to the bottom, using the
            // bottom-slide animation style and a transparent background so the layout's own shape
            // shows.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.windowAnimations = R.style.Animation_Bottom_Dialog;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static MessageCommentDialog newInstance() {
        return new MessageCommentDialog();
    }

    /**
     * Returns this so both listeners can be set in one chain before show.
     */
    public MessageCommentDialog setOnReplyCommentClickListener(View.OnClickListener onClickListener) {
        mOnReplyCommentClickListener = onClickListener;
        return this;
    }

    public MessageCommentDialog setOnLookDynamicClickListener(View.OnClickListener onClickListener) {
        mOnLookDynamicClickListener = onClickListener;
        return this;
    }


    @Override
    public void show(FragmentManager manager) {
        // The class name serves as the fragment tag.
        super.show(manager, MessageCommentDialog.class.getName());
    }
}
