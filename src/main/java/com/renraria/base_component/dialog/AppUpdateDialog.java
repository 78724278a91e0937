/*
 * Shows an app update prompt filled from a CheckUpdateBean, with an update button and a close
 * icon. The caller must set the bean and listeners before showing it, because the base class runs
 * initView, initData and initAction once, when the view is created, and initData reads the bean at
 * that point. A tap on the update button goes through a throttled click stream to updateNow. For a
 * normal update, updateNow dismisses and then calls the positive listener. For a forced update, it
 * leaves the dialog open and passes the button, the progress text and the progress bar to the
 * confirm listener.
 */
package com.renraria.base_component.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renraria.base_component.R;
import com.renraria.base_component.net.bean.other.CheckUpdateBean;

import androidx.fragment.app.FragmentManager;

import app.util.ScreenUtils;

import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class AppUpdateDialog extends BaseDialogFragment implements View.OnClickListener {

    public TextView mTvUpdateNow;
    public ImageView mIvClose;
    public ConfirmListener mOnClickConfirmListener;
    public CancelListener mOnClickCancelListener;
    public CheckUpdateBean mCheckUpdateBean;
    public TextView mTvVersionName;
    public TextView mTvUpdateDesc;
    /**
     * Copied from the bean in initData. It stays false when no bean is set, so the update button
     * then takes the non-forced path.
     */
    public boolean isForceupdate;
    public View.OnClickListener mPositiveListener;
    /**
     * Holds the subscription to the throttled update-button clicks; it is disposed in onDestroy.
     */
    public io.reactivex.disposables.Disposable subscribe;
    public ProgressBar mPbUpdate;
    public TextView mTvDownloadProgress;

    public static AppUpdateDialog newInstance() {
        return new AppUpdateDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_app_update;
    }

    @Override
    public void initAction() {
        // ignore repeated taps on the update button for 10 seconds
        subscribe = RxView.clicks(mTvUpdateNow).throttleFirst(10L, TimeUnit.SECONDS)
                .subscribe((Consumer<Object>) o -> updateNow(mTvUpdateNow));
        mIvClose.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing ends the click stream, so no further updateNow calls reach a destroyed dialog.
        if (subscribe != null) subscribe.dispose();
    }

    /**
     * For a normal update, the dialog closes first and only then calls mPositiveListener. For a
     * forced update, it never closes here and only calls mOnClickConfirmListener, so the caller
     * can show download progress inside the open dialog.
     */
    private void updateNow(TextView view) {
        if (!isForceupdate) {
            dismissAllowingStateLoss();
            if (mPositiveListener != null) {
                mPositiveListener.onClick(view);
            }
        } else {
            if (mOnClickConfirmListener != null) mOnClickConfirmListener.onConfirm(view, mTvDownloadProgress, mPbUpdate);
        }
    }

    @Override
    public void initData() {
        if (mCheckUpdateBean != null) {
            isForceupdate = mCheckUpdateBean.isForceupdate();
            mTvVersionName.setText(String.format("%s%s", mCheckUpdateBean.getNewestversion(), getString(R.string.version_update)));
            mTvUpdateDesc.setText(mCheckUpdateBean.getUpdatelog());
            // Once a bean is set, back presses and outside taps no longer close the dialog,
            // whether the update is forced or not. For a normal update, only the close icon or the
            // update button closes it.
            this.setCancelable(false);
            // Hiding the close icon on a forced update leaves the update button as the only
            // control.
            mIvClose.setVisibility(isForceupdate ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void initView(View view) {
        mTvVersionName = view.findViewById(R.id.tv_versionName);
        mIvClose = view.findViewById(R.id.iv_close);
        mTvUpdateDesc = view.findViewById(R.id.tv_update_desc);
        mTvUpdateNow = view.findViewById(R.id.tv_update_now);
        mPbUpdate = view.findViewById(R.id.pb_update);
        mTvDownloadProgress = view.findViewById(R.id.tv_download_progress);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Only the close icon is routed here; the update button's clicks arrive through the stream
        // set up in initAction.
        if (viewId == R.id.iv_close) {
            dismissAllowingStateLoss();
            if (mOnClickCancelListener != null) {
                mOnClickCancelListener.cancel();
            }
        }
    }

    public AppUpdateDialog setCheckUpdateBean(CheckUpdateBean checkUpdateBean) {
        this.mCheckUpdateBean = checkUpdateBean;
        return this;
    }

    public void setOnClickConfirmListener(AppUpdateDialog.ConfirmListener onClickConfirmListener) {
        this.mOnClickConfirmListener = onClickConfirmListener;
    }

    public void setOnClickCancelListener(AppUpdateDialog.CancelListener onClickCancelListener) {
        this.mOnClickCancelListener = onClickCancelListener;
    }

    public AppUpdateDialog setPositiveListener(View.OnClickListener positiveListener) {
        this.mPositiveListener = positiveListener;
        return this;
    }

    @Override
    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager, AppUpdateDialog.class.getSimpleName());
    }

    public interface ConfirmListener {
        void onConfirm(TextView updateNow, TextView downloadProgress, ProgressBar progressBar);
    }

    public interface CancelListener {
        void cancel();
    }

    @Override
    public int getWidth() {
        // Uses 73% of the screen width, truncated to an int; for example, a 1080 px screen gives
        // 788 px.
        return (int) (ScreenUtils.getScreenWidth() * 0.73);
    }
}
