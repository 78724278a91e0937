/*
 * Shows a bottom sheet that offers either a report action or a delete action for a dynamic,
 * depending on the type set before it is shown. initView fills the view fields that initAction and
 * initData then use, so both depend on it having run first. Cancel only closes the sheet. Every
 * other clickable row closes it and passes the clicked view to the caller's listener, which can
 * tell the options apart by view id.
 */
package com.renraria.community.mvp.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.renraria.base_component.dialog.BaseDialogFragment;
import com.renraria.community.R;

import androidx.fragment.app.FragmentManager;

public class ReportDeleteDynamicDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * These two values are the only ones initData checks. Any value other than TYPE_REPORT is laid
     * out the same way as TYPE_DELETE.
     */
    public final static int TYPE_REPORT = 0;
    public final static int TYPE_DELETE = 1;
    /**
     * This defaults to report mode. It is read in initData, so setType has to be called before the
     * view data is bound.
     */
    public int type = TYPE_REPORT;
    public View.OnClickListener listener;
    public View mViewReportDelete;
    public TextView mTvCancel, tv_report_or_delete, tv_no_interest, tv_block_publisher;
    public View view_line_no_interest, view_line_block_publisher;

    public static ReportDeleteDynamicDialog newInstance() {
        return new ReportDeleteDynamicDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_report_delete;
    }

    @Override
    public void initAction() {
        // The report or delete action is clicked through the view_bg background view, not through
        // tv_report_or_delete itself.
        mViewReportDelete.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        tv_no_interest.setOnClickListener(this);
        tv_block_publisher.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Report mode shows the report label and the no-interest and block-publisher rows with
        // their divider lines. Delete mode swaps the label and sets those four views to GONE, so
        // they take up no space.
        tv_report_or_delete.setText(getString(type == TYPE_REPORT ? R.string.report_dynamic : R.string.delete_dynamic));
        view_line_no_interest.setVisibility(type == TYPE_REPORT ? View.VISIBLE : View.GONE);
        tv_no_interest.setVisibility(type == TYPE_REPORT ? View.VISIBLE : View.GONE);
        view_line_block_publisher.setVisibility(type == TYPE_REPORT ? View.VISIBLE : View.GONE);
        tv_block_publisher.setVisibility(type == TYPE_REPORT ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initView(View view) {
        mViewReportDelete = view.findViewById(R.id.view_bg);
        tv_report_or_delete = view.findViewById(R.id.tv_report_or_delete);
        view_line_no_interest = view.findViewById(R.id.view_line_no_interest);
        tv_no_interest = view.findViewById(R.id.tv_no_interest);
        view_line_block_publisher = view.findViewById(R.id.view_line_block_publisher);
        tv_block_publisher = view.findViewById(R.id.tv_block_publisher);
        mTvCancel = view.findViewById(R.id.tv_cancel);
    }

    @Override
    public void onClick(View view) {
        // Cancel only dismisses. Any other view dismisses first and is then forwarded, so with a
        // null listener those rows just close the dialog.
        if (view.getId() == R.id.tv_cancel) {
            dismissAllowingStateLoss();
        } else {
            dismissAllowingStateLoss();
            if (listener != null) listener.onClick(view);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = this.getDialog().getWindow();
            if (window != null) {
                // The window spans the full width, wraps its height, sits at the bottom and uses
                // the bottom animation style. The transparent background lets the layout draw its
                // own shape.
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.windowAnimations = R.style.Animation_Bottom_Dialog;
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    /**
     * Returns this so calls can be chained, for example
     * newInstance().setType(TYPE_DELETE).setListener(l).show(fm).
     */
    public ReportDeleteDynamicDialog setListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public ReportDeleteDynamicDialog setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public void show(FragmentManager manager) {
        // The simple class name is used as the fragment tag.
        show(manager, ReportDeleteDynamicDialog.class.getSimpleName());
    }
}
