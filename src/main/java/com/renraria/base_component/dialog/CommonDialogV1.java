/*
 * Builds a general dialog with an optional title, content text, close icon and up to two buttons,
 * configured through chained setters before it is shown. initData reads the stored texts once,
 * when the view is created, so later setter calls do not change a dialog already on screen. Each
 * part is made visible only when its text is non-empty. A button tap calls its listener, if any,
 * and then dismisses; the close icon dismisses with no callback.
 */
package com.renraria.base_component.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.renraria.base_component.R;

import androidx.fragment.app.FragmentManager;

import app.util.ResourceUtil;
import app.util.ScreenUtils;

public class CommonDialogV1 extends BaseDialogFragment implements View.OnClickListener {
    public ImageView mIvClose;
    public TextView mTvTitle;
    public FrameLayout mFlContent;
    public TextView mTvContent;
    public TextView mTvNegative;
    public TextView mTvPositive;

    /**
     * Off by default. It controls both the icon's visibility and whether the icon gets a click
     * listener.
     */
    public boolean isShowClose = false;
    public String titleText;
    public String contentText;
    public String negativeText;
    public String positiveText;
    public NegativeListener negativeClickListener;
    public PositiveListener positiveClickListener;
    public View mVPlaceholderSpace;

    public static CommonDialogV1 newInstance() {
        return new CommonDialogV1();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common_v1;
    }

    @Override
    public void initView(View view) {
        mIvClose = view.findViewById(R.id.iv_close);
        mTvTitle = view.findViewById(R.id.tv_title);
        mFlContent = view.findViewById(R.id.fl_content);
        mTvContent = view.findViewById(R.id.tv_content);
        mTvNegative = view.findViewById(R.id.tv_negative);
        mVPlaceholderSpace = view.findViewById(R.id.v_placeholderSpace);
        mTvPositive = view.findViewById(R.id.tv_positive);
    }

    @Override
    public void initData() {
        // Sections with empty or null text keep the visibility the layout gives them. Apart from
        // the close icon and the spacer, this method only makes views visible and never hides
        // them.
        if (!TextUtils.isEmpty(titleText)) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(titleText);
        }
        if (!TextUtils.isEmpty(contentText)) {
            mFlContent.setVisibility(View.VISIBLE);
            mTvContent.setText(contentText);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            mTvNegative.setVisibility(View.VISIBLE);
            mTvNegative.setText(negativeText);
            // The spacer between the buttons shows only when both have text. For example, with
            // negative text set and positive text empty, the spacer is hidden here and the
            // positive block is skipped; with both set, it ends up visible.
            mVPlaceholderSpace.setVisibility(TextUtils.isEmpty(positiveText) ? View.GONE : View.VISIBLE);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            mTvPositive.setVisibility(View.VISIBLE);
            mTvPositive.setText(positiveText);
            mVPlaceholderSpace.setVisibility(TextUtils.isEmpty(negativeText) ? View.GONE : View.VISIBLE);
        }

        mIvClose.setVisibility(isShowClose ? View.VISIBLE : View.GONE);

        // With no close icon and no title but visible content, the content gets 25dp of top
        // padding while keeping its other padding. When titleText is empty, the title's visibility
        // here is whatever the layout gave it.
        if (mIvClose.getVisibility() == View.GONE && mTvTitle.getVisibility() == View.GONE && mFlContent.getVisibility() == View.VISIBLE)
            mFlContent.setPadding(mFlContent.getPaddingLeft(), ScreenUtils.dpToPxInt(25.0F), mFlContent.getPaddingRight(), mFlContent.getPaddingBottom());

    }

    @Override
    public void initAction() {
        // Passing null removes click handling, so the icon has no click handling unless
        // isShowClose is set.
        mIvClose.setOnClickListener(isShowClose ? this : null);
        mTvNegative.setOnClickListener(this);
        mTvPositive.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismissAllowingStateLoss();
        } else if (id == R.id.tv_negative) {
            // The listener runs before the dismiss, and the dialog closes whether or not a
            // listener was set.
            if (negativeClickListener != null) negativeClickListener.onClick(v);
            dismissAllowingStateLoss();
        } else if (id == R.id.tv_positive) {
            if (positiveClickListener != null) positiveClickListener.onClick(v);
            dismissAllowingStateLoss();
        }
    }

    public CommonDialogV1 setShowClose(boolean showClose) {
        isShowClose = showClose;
        return this;
    }

    public CommonDialogV1 setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public CommonDialogV1 setTitleText(@StringRes int resId) {
        // Resource overloads resolve the string at once, so the text is fixed when the setter is
        // called.
        this.titleText = ResourceUtil.getStringById(resId);
        return this;
    }


    public CommonDialogV1 setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public CommonDialogV1 setContentText(@StringRes int resId) {
        this.contentText = ResourceUtil.getStringById(resId);
        return this;
    }

    public CommonDialogV1 setNegative(String text, NegativeListener negativeClickListener) {
        this.negativeText = text;
        this.negativeClickListener = negativeClickListener;
        return this;
    }

    public CommonDialogV1 setNegative(@StringRes int resId, NegativeListener negativeClickListener) {
        return setNegative(ResourceUtil.getStringById(resId), negativeClickListener);
    }

    public CommonDialogV1 setPositive(String text, PositiveListener positiveClickListener) {
        this.positiveText = text;
        this.positiveClickListener = positiveClickListener;
        return this;
    }

    public CommonDialogV1 setPositive(@StringRes int resId, PositiveListener positiveClickListener) {
        return setPositive(ResourceUtil.getStringById(resId), positiveClickListener);
    }

    @Override
    public void show(FragmentManager fragmentManager) {
        // The tag is the simple class name, rather than the full name the base class would use.
        super.show(fragmentManager, CommonDialogV1.class.getSimpleName());
    }

    public interface NegativeListener {
        void onClick(View view);
    }

    public interface PositiveListener {
        void onClick(View view);
    }
}
