/*
 * Shows a two-button dialog with an optional title and content, set up through chained setters
 * before it is shown. initData reads the stored texts when the view is created, and initAction
 * makes this class the click listener for both buttons. Either tap runs the matching listener, if
 * one is set, and then always dismisses.
 */
package com.renraria.base_component.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.renraria.base_component.R;

import app.util.ResourceUtil;

/**
 * Inherits show from the base, so its fragment tag is the full class name. Width, height and
 * gravity keep the base defaults: centered and wrapping content.
 */
public class CommonDialogV2 extends BaseDialogFragment implements View.OnClickListener{
    public TextView mTvTitle;
    public TextView mTvContent;
    public TextView mTvLeftBtn;
    public TextView mTvRightBtn;

    public String titleText;
    public String contentText;
    public String leftText;
    public String rightText;
    public LeftClickListener leftBtnClickListener;
    public RightClickListener rightBtnClickListener;

    public static CommonDialogV2 newInstance() {
        return new CommonDialogV2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common_v2;
    }

    @Override
    public void initView(View view) {

        mTvTitle = view.findViewById(R.id.tv_title);
        mTvContent = view.findViewById(R.id.tv_content);
        mTvLeftBtn = view.findViewById(R.id.tv_leftBtn);
        mTvRightBtn = view.findViewById(R.id.tv_rightBtn);
    }

    @Override
    public void initData() {
        // Title and content become visible only for non-empty text; otherwise they keep the
        // layout's state.
        if (!TextUtils.isEmpty(titleText)) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(titleText);
        }
        if (!TextUtils.isEmpty(contentText)) {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(contentText);
        }
        // Empty button text keeps the label from the layout rather than clearing it, and the
        // buttons themselves are never hidden here.
        if (!TextUtils.isEmpty(leftText)) {
            mTvLeftBtn.setText(leftText);
        }
        if (!TextUtils.isEmpty(rightText)) {
            mTvRightBtn.setText(rightText);
        }
    }

    @Override
    public void initAction() {
        mTvLeftBtn.setOnClickListener(this);
        mTvRightBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A null listener still closes the dialog, so both buttons always dismiss it.
        if (id == R.id.tv_leftBtn) {
            if (leftBtnClickListener != null) leftBtnClickListener.onClick(v);
            dismissAllowingStateLoss();
        } else if (id == R.id.tv_rightBtn) {
            if (rightBtnClickListener != null) rightBtnClickListener.onClick(v);
            dismissAllowingStateLoss();
        }
    }

    public CommonDialogV2 setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    /**
     * The string is resolved when the setter is called, not when the dialog is shown.
     */
    public CommonDialogV2 setTitleText(@StringRes int resId) {
        this.titleText = ResourceUtil.getStringById(resId);
        return this;
    }

    public CommonDialogV2 setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public CommonDialogV2 setContentText(@StringRes int resId) {
        this.contentText = ResourceUtil.getStringById(resId);
        return this;
    }

    public CommonDialogV2 setLeft(String text, LeftClickListener leftClickListener) {
        this.leftText = text;
        this.leftBtnClickListener = leftClickListener;
        return this;
    }

    /**
     * Delegates to the String overload, so the text and the listener are set together.
     */
    public CommonDialogV2 setLeft(@StringRes int resId, LeftClickListener leftClickListener) {
        return setLeft(ResourceUtil.getStringById(resId), leftClickListener);
    }

    public CommonDialogV2 setRight(String text, RightClickListener rightClickListener) {
        this.rightText = text;
        this.rightBtnClickListener = rightClickListener;
        return this;
    }

    public CommonDialogV2 setRight(@StringRes int resId, RightClickListener rightClickListener) {
        return setRight(ResourceUtil.getStringById(resId), rightClickListener);
    }


    public interface LeftClickListener {
        void onClick(View view);
    }

    public interface RightClickListener {
        void onClick(View view);
    }
}
