/*
 * Shows a list of strings as a full-width sheet pinned to the bottom of the screen and reports
 * which one the user taps. newInstance stores the array in the fragment arguments under "items",
 * and onCreate reads it back. The chained setters for the title, its visibility and the tap
 * listener only store fields, so they must be called before the dialog is shown, because initData
 * reads them then. A tap on a row or on cancel dismisses the dialog.
 */
package com.renraria.user.mvp.ui.editinformation;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renraria.base_component.dialog.BaseDialogFragment;
import com.renraria.user.R;

import app.ui.adapter.BaseRecyclerAdapter.OnItemClickListener;
import app.user.adapter.PhotoTypeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectImgDialog extends BaseDialogFragment implements View.OnClickListener {

    public PhotoTypeAdapter mAdapter;
    public TextView mTvCancel;
    public String[] mItems;
    public OnItemClickListener<String> mOnItemClickListener;
    public boolean isShowTitle;

    public String mSelectTitle;
    public TextView mTvSelectTitle;
    public Group mGroupTitle;

    /**
     * The array goes into the arguments so the framework can rebuild the fragment with it. A null
     * array is stored as null and later shows an empty list.
     */
    public static SelectImgDialog newInstance(String[] items) {
        SelectImgDialog dialog = new SelectImgDialog();
        Bundle bundle = new Bundle();
        bundle.putStringArray("items", items);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_modify_header;
    }

    @Override
    public void initAction() {
        // This runs after initView, which creates mAdapter. The dialog is dismissed before the
        // listener runs, with state loss allowed, so a tap after the host has saved its state does
        // not throw. With a null listener the tap only closes the dialog.
        mAdapter.setOnItemClickListener2(((parent, position, item) -> {
            dismissAllowingStateLoss();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemCLick(parent, position, item);
            }
        }));

        mTvCancel.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The title group is hidden unless isShowTitle was set. A null or empty title keeps
        // whatever text the layout already holds.
        mGroupTitle.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(mSelectTitle)) {
            mTvSelectTitle.setText(mSelectTitle);
        }

        if (mItems != null && mItems.length > 0) {
            // Arrays.asList gives a fixed-size view, so it is copied into an ArrayList before the
            // adapter takes it. A null or empty array leaves the list blank.
            List<String> modifyEntities = new ArrayList<>(Arrays.asList(mItems));
            mAdapter.addItems(modifyEntities);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView(View view) {
        RecyclerView rvSelect = view.findViewById(R.id.rv_select);
        rvSelect.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new PhotoTypeAdapter();
        rvSelect.setAdapter(mAdapter);

        mTvCancel = view.findViewById(R.id.tv_cancel);

        mTvSelectTitle = view.findViewById(R.id.tv_select_title);
        mGroupTitle = view.findViewById(R.id.group_title);
    }

    public SelectImgDialog isShowTitle(boolean isShowTitle) {
        this.isShowTitle = isShowTitle;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the items stored by newInstance. Without arguments, mItems stays null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mItems = arguments.getStringArray("items");
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // These settings are applied in onStart because the dialog and its window exist by then.
        // Full width, content height, bottom gravity and the bottom animation make the dialog
        // behave as a bottom sheet. The transparent background lets the layout's own background
        // show instead of the default window frame.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.windowAnimations = R.style.Animation_Bottom_Dialog;
                layoutParams.gravity = Gravity.BOTTOM;
                window.setAttributes(layoutParams);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    public SelectImgDialog setOnItemClickListener(OnItemClickListener<String> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    public SelectImgDialog setSelectTitle(String mSelectTitle) {
        this.mSelectTitle = mSelectTitle;
        return this;
    }

    @Override
    public void show(@NonNull FragmentManager manager) {
        // Uses the class simple name as the fragment tag.
        show(manager, SelectImgDialog.class.getSimpleName());
    }
}
