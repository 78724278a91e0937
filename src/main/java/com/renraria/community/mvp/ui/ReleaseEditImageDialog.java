/*
 * Option dialog for an image being edited: it lists a delete option, preceded by an upload option
 * when setShowUpload(true) was called, and reports the tapped option to the caller's listener.
 * Callers chain newInstance with the two setters, and the flag is only read in initData, so it has
 * to be set before that runs. Tapping an option or the cancel button dismisses the dialog, but
 * only an option tap notifies the listener.
 */
package com.renraria.community.mvp.ui;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renraria.base_component.dialog.BaseDialogFragment;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.EditImageBean;

import app.community.adapter.EditImageAdapter;

public class ReleaseEditImageDialog extends BaseDialogFragment {

    public Button mBtnCancel;
    public EditImageAdapter mAdapter;
    public EditImageListener mOnEditImageDialogListener;
    public boolean mShowUpload;

    public static ReleaseEditImageDialog newInstance() {
        return new ReleaseEditImageDialog();
    }

    @Override
    public int getDialogStyle() {
        return DialogFragment.STYLE_NO_TITLE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_release_edit_image;
    }

    @Override
    public void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.rv_option);
        mBtnCancel = view.findViewById(R.id.btn_cancel);
        mAdapter = new EditImageAdapter(mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void initAction() {
        // The listener is optional and the dialog dismisses either way; dismissAllowingStateLoss
        // avoids an exception when the host's state has already been saved.
        mAdapter.setOnItemClickListener2((holder, position, data) -> {
            if (mOnEditImageDialogListener != null) {
                mOnEditImageDialogListener.onEditItemSelected(data);
            }
            dismissAllowingStateLoss();
        });
        mBtnCancel.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
    }

    @Override
    public void initData() {
        if (mShowUpload) {
            // The upload option goes first and is built with the extra true flag; the delete
            // option is added after it in every case.
            mAdapter.addItem(new EditImageBean("重新上传", true));
        }
        mAdapter.addItem(new EditImageBean("删除"));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns this so the setters can be chained after newInstance.
     */
    public ReleaseEditImageDialog setOnEditImageDialogListener(EditImageListener onEditImageDialogListener) {
        mOnEditImageDialogListener = onEditImageDialogListener;
		return this;
    }

    public ReleaseEditImageDialog setShowUpload(boolean isShowUpload) {
        mShowUpload = isShowUpload;
		return this;
    }

    public interface EditImageListener {
        void onEditItemSelected(EditImageBean bean);
    }
}
