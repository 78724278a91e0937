/*
 * Shows a small, centred, undimmed box that reports progress while images are saved. While the
 * images are saved the caller updates its text through setSavingText, and sets the outcome with
 * setFinishSavingResult. Both setters write to mTvSaveContent, which is only assigned in
 * onCreateView, so they can only be called once the view has been created.
 */
package com.renraria.community.mvp.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.renraria.community.R;

import androidx.fragment.app.FragmentManager;

import app.util.ScreenUtils;

public class SavingImageDialog extends DialogFragment {

    /**
     * This is null until onCreateView inflates the layout.
     */
    public TextView mTvSaveContent;

    public static SavingImageDialog newInstance() {
        SavingImageDialog fragment = new SavingImageDialog();
        Bundle args = new Bundle();
        args.putInt("position", 0);
        return new SavingImageDialog();
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏对话框的标题
            dialog.setCanceledOnTouchOutside(false);// 点击对话框外部时不关闭
        }
        View view = inflater.inflate(R.layout.dialog_saving_image, container, false);
        mTvSaveContent = view.findViewById(R.id.tv_save_content);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // Sets the window to a fixed 100 dp square with a transparent background. A
                // dimAmount of 0 leaves the screen behind it undarkened.
                layoutParams.width = ScreenUtils.dpToPxInt(100F);
                layoutParams.height = ScreenUtils.dpToPxInt(100F);
                layoutParams.dimAmount = 0f;
                layoutParams.gravity = Gravity.CENTER;
                window.setAttributes(layoutParams);
            }
        }
    }

    public void setFinishSavingResult(boolean result) {
        // true shows the saved-successfully text. false shows the text asking the user to try
        // again.
        if (result) {
            mTvSaveContent.setText("保存成功");
        } else {
            mTvSaveContent.setText("保存失败，请重新尝试");
        }
    }

    public void setSavingText(int index, int size) {
        // The zero-based index is shown one-based, so index 0 of 3 images reads "保存中 1/3".
        String text = "保存中 " + (index + 1) + "/" + size;
        mTvSaveContent.setText(text);
    }

    public void show(FragmentManager manager) {
        // The simple class name is used as the fragment tag.
        show(manager, SavingImageDialog.class.getSimpleName());
    }
}
