package com.renraria.community.mvp.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renraria.base_component.dialog.BaseDialogFragment;
import com.renraria.community.R;

import app.util.AppUtil;

public class CommunityConfirmDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    public TextView mTvConfirmTitle;
    public TextView mTvConfirmNegative;
    public TextView mTvConfirmPositive;

    public String title;
    public String positiveTitle;
    /**
     * Color resource id, resolved through ContextCompat in initData; 0 means keep the layout's
     * color.
     */
    public int positiveTextColor;
    /**
     * Drawable resource id passed to setBackgroundResource; 0 means keep the layout's background.
     */
    public int positiveBgColor;
    public String negativeTitle;
    public int negativeTextColor;
    public int negativeBgColor;

    /**
     * Optional; when null, a tap on that button only dismisses the dialog.
     */
    public View.OnClickListener positiveOnClickListener;
    public View.OnClickListener negativeOnClickListener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_community_confitm;
    }

    @Override
    public void initView(View root) {
        mTvConfirmTitle = root.findViewById(R.id.tv_ConfirmTitle);
        mTvConfirmNegative = root.findViewById(R.id.tv_ConfirmNegative);
        mTvConfirmPositive = root.findViewById(R.id.tv_ConfirmPositive);

        mTvConfirmNegative.setOnClickListener(this);
        mTvConfirmPositive.setOnClickListener(this);
    }

    @Override
    public void initData() {

        // Null and empty titles both leave the text from the layout in place.
        if(title != null && !"".equals(title)){
            mTvConfirmTitle.setText(title);
        }

        if(negativeTitle != null && !"".equals(negativeTitle)){
            mTvConfirmNegative.setText(negativeTitle);
            // A button is made visible only when its title is non-empty, so leaving a title unset
            // relies on the layout's own visibility for that button.
            mTvConfirmNegative.setVisibility(View.VISIBLE);
        }
        // Zero is treated as "no color given", since it is the default of an unset int field.
        if(negativeTextColor != 0){
            mTvConfirmNegative.setTextColor(ContextCompat.getColor(getActivity(),negativeTextColor));
        }
        if(negativeBgColor != 0){
            mTvConfirmNegative.setBackgroundResource(negativeBgColor);
        }

        if(positiveTitle != null && !"".equals(positiveTitle)){
            mTvConfirmPositive.setText(positiveTitle);
            mTvConfirmPositive.setVisibility(View.VISIBLE);
        }
        if(positiveTextColor != 0){
            mTvConfirmPositive.setTextColor(ContextCompat.getColor(getActivity(),positiveTextColor));
        }
        if(positiveBgColor != 0){
            mTvConfirmPositive.setBackgroundResource(positiveBgColor);
        }
    }

    @Override
    public void initAction() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog's title area and applies the MyDialog theme; it has to run in
        // onCreate, before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.MyDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置弹出的Dialog的宽和高
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if(getActivity() != null){
                // Width is 72% of the screen width, truncated, e.g. a 1080-pixel screen gives 777;
                // without an activity the dialog wraps its content.
                params.width = (int) (AppUtil.getScreenWidth(getActivity()) * 0.72);
            }else{
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            // 设置位置 居中
            params.gravity = Gravity.CENTER;

            window.setAttributes(params);
            // The transparent window background lets the layout's own background shape show
            // without the default frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onClick(View view) {

        // The two buttons behave alike: the listener runs first, then the dialog closes, even when
        // no listener is set.
        int viewId = view.getId();
        if(viewId == R.id.tv_ConfirmNegative){
            if(negativeOnClickListener != null){
                negativeOnClickListener.onClick(view);
            }
            // Allowing state loss lets the dialog close without an exception after the activity
            // state has been saved.
            dismissAllowingStateLoss();
        }else if(viewId == R.id.tv_ConfirmPositive){
            if(positiveOnClickListener != null){
                positiveOnClickListener.onClick(view);
            }
            dismissAllowingStateLoss();
        }
    }

    /**
     * Collects settings in any order; fields left unset stay null or 0, which initData reads as
     * "keep the layout default".
     */
    public static class Builder{
        public String title;
        public String positiveTitle;
        public int positiveTextColor;
        public int positiveBgColor;
        public String negativeTitle;
        public int negativeTextColor;
        public int negativeBgColor;

        public View.OnClickListener positiveOnClickListener;
        public View.OnClickListener negativeOnClickListener;

        public Builder setTitle(String title){
            this.title = title;
            return this;
        }

        public Builder setPositiveTitle(String positiveTitle){
            this.positiveTitle = positiveTitle;
            return this;
        }

        public Builder setPositiveTextColor(int positiveTextColor){
            this.positiveTextColor = positiveTextColor;
            return this;
        }

        public Builder setPositiveBgColor(int positiveBgColor){
            this.positiveBgColor = positiveBgColor;
            return this;
        }

        public Builder setNegativeTitle(String negativeTitle){
            this.negativeTitle = negativeTitle;
            return this;
        }

        public Builder setNegativeTextColor(int negativeTextColor){
            this.negativeTextColor = negativeTextColor;
            return this;
        }

        public Builder setNegativeBgColor(int negativeBgColor){
            this.negativeBgColor = negativeBgColor;
            return this;
        }

        public Builder setPositiveOnClickListener(View.OnClickListener positiveOnClickListener){
            this.positiveOnClickListener = positiveOnClickListener;
            return this;
        }

        public Builder setNegativeOnClickListener(View.OnClickListener negativeOnClickListener){
            this.negativeOnClickListener = negativeOnClickListener;
            return this;
        }

        /**
         * Each call makes a new fragment holding the Builder's current values, so one Builder can
         * produce several dialogs.
         */
        public CommunityConfirmDialogFragment build(){
            CommunityConfirmDialogFragment dialog = new CommunityConfirmDialogFragment();
            dialog.setTitle(title)
                    .setPositiveTitle(positiveTitle)
                    .setPositiveTextColor(positiveTextColor)
                    .setPositiveBgColor(positiveBgColor)
                    .setPositiveOnClickListener(positiveOnClickListener)
                    .setNegativeTitle(negativeTitle)
                    .setNegativeTextColor(negativeTextColor)
                    .setNegativeBgColor(negativeBgColor)
                    .setNegativeOnClickListener(negativeOnClickListener);
            return dialog;
        }
    }

    /**
     * Private so only the Builder can fill the fragment; each setter returns the fragment to allow
     * the chain in build.
     */
    private CommunityConfirmDialogFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    private CommunityConfirmDialogFragment setPositiveTitle(String positiveTitle) {
        this.positiveTitle = positiveTitle;
        return this;
    }

    private CommunityConfirmDialogFragment setPositiveTextColor(int positiveTextColor) {
        this.positiveTextColor = positiveTextColor;
        return this;
    }

    private CommunityConfirmDialogFragment setPositiveBgColor(int positiveBgColor) {
        this.positiveBgColor = positiveBgColor;
        return this;
    }

    private CommunityConfirmDialogFragment setNegativeTitle(String negativeTitle) {
        this.negativeTitle = negativeTitle;
        return this;
    }

    private CommunityConfirmDialogFragment setNegativeTextColor(int negativeTextColor) {
        this.negativeTextColor = negativeTextColor;
        return this;
    }

    private CommunityConfirmDialogFragment setNegativeBgColor(int negativeBgColor) {
        this.negativeBgColor = negativeBgColor;
        return this;
    }

    private CommunityConfirmDialogFragment setPositiveOnClickListener(View.OnClickListener positiveOnClickListener) {
        this.positiveOnClickListener = positiveOnClickListener;
        return this;
    }

    private CommunityConfirmDialogFragment setNegativeOnClickListener(View.OnClickListener negativeOnClickListener) {
        this.negativeOnClickListener = negativeOnClickListener;
        return this;
    }
}
