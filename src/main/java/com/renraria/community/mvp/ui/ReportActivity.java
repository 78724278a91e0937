/*
 * Report screen for a post or a user. startTarget checks login and passes a target type and id as
 * extras. The page shows a tag list of reasons from a string array and a free-text box, and a
 * submit tap calls ReportPresenter.report when the network is up. The presenter reads the choice
 * through getSelectedReason, getReasonDescription and getRouteParams and answers through the toast
 * methods; success closes the screen.
 */
package com.renraria.community.mvp.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.renraria.base_component.mvp.activity.BaseMvpActivity;
import com.renraria.community.R;
import com.renraria.community.mvp.presenter.ReportPresenter;
import com.renraria.community.widgets.tagflowlayout.TagFlowLayout;

import app.core.base.util.toast.ToastUtils;
import app.util.ActivityUtils;
import app.util.ObjectUtils;
import app.community.adapter.ReportTagAdapter;
import app.community.ReportView;
import app.launch.AppState;

import com.jakewharton.rxbinding3.view.RxView;


import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ReportActivity extends BaseMvpActivity<ReportPresenter> implements ReportView {

    public String[] mReasonArray;

    public TagFlowLayout mTflReport;
    public EditText mEtReportContent;
    public TextView mTvReportSubmit;

    /**
     * Does nothing without login permission. The type is stored under the key ReportTarget and the
     * id under the key String (simple class names); getRouteParams hands them back with the other
     * extras.
     */
    public static void startTarget(Context context, int targetType, String targetId) {
        if (!AppState.ensureLoginPermission()) return;
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra(ReportTarget.class.getSimpleName(), targetType);
        intent.putExtra(String.class.getSimpleName(), targetId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void initView() {
        mTflReport = findViewById(R.id.tfl_report);
        mEtReportContent = findViewById(R.id.et_reportContent);
        mTvReportSubmit = findViewById(R.id.tv_reportSubmit);
    }

    @Override
    public void initData() {
        setTitle(getResources().getString(R.string.trendy_inform_msg));
        // Reason strings are indexed by the tag positions that getSelectedList reports.
        mReasonArray = getResources().getStringArray(R.array.post_user_report);
        ReportTagAdapter adapter = new ReportTagAdapter(mReasonArray);
        mTflReport.setAdapter(adapter);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initAction() {
        // Taps within 800 ms of an accepted tap are dropped; without network only a toast is
        // shown.
        RxView.clicks(mTvReportSubmit).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(value -> {
            if (!ActivityUtils.isNetworkAvailable(mContext)) {
                ToastUtils.showToast(getResources().getString(R.string.nonetwork_desc));
             } else {
                 getPresenter().report();
            }
        });
    }

    @Override
    public Set<Integer> getSelectedReasonSet() {
        return mTflReport.getSelectedList();
    }

    @Override
    public String getSelectedReason() {
        Set<Integer> selectedReasonSet = getSelectedReasonSet();
        if (ObjectUtils.isNotEmpty(selectedReasonSet)) {
            for (Integer index : selectedReasonSet) {
                // Returns the reason for the first index the set yields, or an empty string when
                // nothing is selected. With several selected, which one wins depends on the set's
                // iteration order.
                return mReasonArray[index];
            }
        }
        return "";
    }

    @Override
    public String getReasonDescription() {
        return mEtReportContent.getText().toString().trim();
    }

    @Override
    public Bundle getRouteParams() {
        // Returns the launch extras, which may be null when the Intent carried none.
        if (getIntent() != null) {
            return getIntent().getExtras();
        }
        return null;
    }

    @Override
    public void showNoReasonToast() {
        ToastUtils.showToast(getResources().getString(R.string.trendy_chose_inform_reasonToast));
    }

    @Override
    public void showReportFailureToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showReportSuccessToast() {
        ToastUtils.showToast(getResources().getString(R.string.trendy_chose_inform_success));
        finish();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ReportTarget {

    }

    /**
     * Target type values passed to startTarget.
     */
    public static final int POST = 0;
    public static final int USER = 1;
}
