/*
 * Shows a poster image inside a scroll view and saves a rendered copy of it to storage. initData
 * loads the poster from an HTTP URL through ImageLoader3, or otherwise decodes it as base64
 * through a BitmapUtils Observer whose Disposable is kept in subscribe. Tapping save runs an
 * AndPermission request for write storage. A grant captures the scroll view into a bitmap and
 * saves it; a denial leads to a settings dialog or a toast. onDestroy disposes any decode that is
 * still running.
 */
package com.renraria.base_component.commonmodule.share.callapp;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;

import com.renraria.base_component.R;
import com.renraria.base_component.dialog.BaseDialogFragment;

import app.core.base.dialog.helper.DialogFragmentUtils;
import app.image.ImageLoader3;
import app.util.AppLauncher;
import app.util.InputValidator;
import app.bitmap.BitmapUtils;
import app.core.base.util.toast.ToastUtils;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 分享海报
 */

public class SharePosterDialog extends BaseDialogFragment {
    public NestedScrollView scrollview;
    public ImageView mIvImage;
    public TextView mTvSavePic;
    /**
     * Set in onSubscribe and disposed in onDestroy, so a decode that finishes late does not touch
     * a destroyed view.
     */
    public Disposable subscribe;

    public String url;

    public static SharePosterDialog newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        SharePosterDialog fragment = new SharePosterDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share_poster;
    }

    @Override
    public void initAction() {
        mTvSavePic.setOnClickListener(v -> {
            //动态申请存储权限
            PermissionRequest request = AndPermission.with(this)
                    .runtime()
                    .permission("android.permission.WRITE_EXTERNAL_STORAGE");
            request.onGranted(list -> createBitmapAndSave());
            request.onDenied(list -> {
                // Only a permanent denial shows the settings dialog; its button dismisses this
                // dialog and opens the app's permission settings. Any other denial just toasts, so
                // the user can tap save again.
                if (AndPermission.hasAlwaysDeniedPermission(SharePosterDialog.this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    //权限被永久拒绝时，显示去设置的弹框
                    DialogFragmentUtils.showSettingPermissionDialog(getChildFragmentManager(), list, view -> {
                        dismissAllowingStateLoss();
                        AppLauncher.openPermissionSettings(mActivity);
                    });

                } else {
                    ToastUtils.showToast(getResources().getString(R.string.permissionAfterRefuse));
                }

            });
            request.start();
        });
    }

    @Override
    public void initData() {
        // Any value that isHttpUrl rejects is treated as base64 data.
        if (InputValidator.isHttpUrl(url)) {
            ImageLoader3.getInstance().showImage(mActivity, url, mIvImage);
        } else {
            BitmapUtils.loadBase64(url, new Observer<Bitmap>() {
                @Override
                public void onSubscribe(Disposable d) {
                    subscribe = d;
                }

                @Override
                public void onNext(Bitmap bitmap) {
                    // A null bitmap is ignored and the image view keeps whatever it showed before.
                    if (null != bitmap) {
                        mIvImage.setImageBitmap(bitmap);
                    }

                }

                @Override
                public void onError(Throwable e) {
                    // A decode error only toasts; the dialog stays open with no image.
                    ToastUtils.showToast(R.string.data_error);
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    @Override
    public void initView(View view) {
        scrollview = (NestedScrollView) view.findViewById(R.id.scrollview);
        mIvImage = (ImageView) view.findViewById(R.id.iv_image);
        mTvSavePic = (TextView) view.findViewById(R.id.tv_savePic);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            url = bundle.getString("url");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dispose is skipped when the subscription has already ended or was never created.
        if (null != subscribe && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }

    @Override
    public void show(FragmentManager manager) {
        super.show(manager, SharePosterDialog.class.getSimpleName());
    }

    private void createBitmapAndSave() {
        // The whole scroll view is captured, not only the visible part of the poster.
        Bitmap bitmap = BitmapUtils.captureView(scrollview);
        // Prefixing the file name with the current time in milliseconds gives each save its own
        // name, so saves do not overwrite one another.
        boolean saveBitmap = BitmapUtils.saveBitmap(mActivity, bitmap, System.currentTimeMillis() + "sharePoster.jpg");
        ToastUtils.showToast(saveBitmap ? R.string.save_success : R.string.save_failed);
        // The dialog closes only after a successful save; after a failure it stays open so the
        // user can retry.
        if (saveBitmap) {
            dismissAllowingStateLoss();
        }
    }
}
