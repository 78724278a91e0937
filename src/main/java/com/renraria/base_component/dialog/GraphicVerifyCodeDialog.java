/*
 * Shows a captcha dialog: it fetches a captcha image from the API, lets the user type the code,
 * and on confirm passes the typed code and the server-issued uid to a listener. initData makes the
 * first request, and each click on the refresh view makes another. A successful response starts
 * the refresh countdown, decodes the Base64 image into mIvVerifyCode and stores the uid in mUid,
 * which the confirm click later reads. The current request observer and the image-decode
 * Disposable are kept in fields so that a new request or onDestroy can dispose them.
 */
package com.renraria.base_component.dialog;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.renraria.base_component.R;
import com.renraria.base_component.mvp.bean.GraphicVerifyCodeBean;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.base_component.widgets.countdown.VerificationCodeView;

import app.util.ScreenUtils;
import app.core.base.util.toast.ToastUtils;
import app.net.api.ApiClient;
import app.net.api.ApiService;
import app.net.observer.PresenterObserver;
import app.bitmap.BitmapUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GraphicVerifyCodeDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * 10 * 1000 = 10000 ms, passed to the refresh view's setDuration in initView.
     */
    public static final long COUNT_TIME = 10 * 1000;

    public ImageView mIvClose;
    public EditText mEtInputCode;
    public ImageView mIvVerifyCode;
    public TextView mTvConfirm;
    public VerificationCodeView mVcRefreshImg;

    /**
     * Null until a response carrying data arrives, so confirming before the first load passes a
     * null uid.
     */
    public String mUid;

    /**
     * Optional: when it is null, confirm only dismisses the dialog.
     */
    public OnConfirmListener mOnClickConfirmListener;

    public PresenterObserver<GraphicVerifyCodeBean> graphicVerifyCodeObserver;

    /**
     * Only the most recent decode's Disposable is kept; an earlier one is overwritten without
     * being disposed.
     */
    public Disposable captchaSubscribe;

    public static GraphicVerifyCodeDialog newInstance(){
        return new GraphicVerifyCodeDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_graphic_verify_code;
    }

    @Override
    public int getWidth() {
        // Dialog width is 73% of the screen width, truncated; for example 1080 px * 0.73 = 788.4
        // gives 788.
        return (int) (ScreenUtils.getScreenWidth() * 0.73);
    }

    @Override
    public void initView(View customView) {
        mIvClose = customView.findViewById(R.id.iv_close);
        mEtInputCode = customView.findViewById(R.id.et_input_code);
        mIvVerifyCode = customView.findViewById(R.id.iv_verify_code);
        mTvConfirm = customView.findViewById(R.id.tv_confirm);
        mVcRefreshImg = customView.findViewById(R.id.vc_refresh_img);

        // The same string is used before and after the countdown, so the refresh label does not
        // change when the timer ends.
        mVcRefreshImg.setTextBefore(getString(R.string.refresh_verify_code_img));
        mVcRefreshImg.setTextAfter(getString(R.string.refresh_verify_code_img));

        mVcRefreshImg.setDuration(COUNT_TIME);
    }

    @Override
    public void initAction() {
        mIvClose.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        mVcRefreshImg.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getGraphicVerifyCodeData();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            dismissAllowingStateLoss();
        } else if (view.getId() == R.id.vc_refresh_img) {
            getGraphicVerifyCodeData();
        } else if (view.getId() == R.id.tv_confirm) {
            // The dialog is dismissed before the listener runs. The input is read through the
            // retained field and trimmed, so empty input reaches the listener as an empty string
            // with no check here.
            dismissAllowingStateLoss();
            if (null != mOnClickConfirmListener) {
                mOnClickConfirmListener.onConfirm(mEtInputCode.getText().toString().trim(), mUid);
            }
        }
    }

    /**
     * 获取图形验证码
     */
    private void getGraphicVerifyCodeData() {
        // Each call disposes the previous request and replaces this field, so onDestroy disposes
        // the latest one.
        if (null != graphicVerifyCodeObserver) {
            graphicVerifyCodeObserver.dispose();
        }
        graphicVerifyCodeObserver = new PresenterObserver<GraphicVerifyCodeBean>(null) {
            @Override
            public void onSuccess(BaseBean<GraphicVerifyCodeBean> response) {
                // The countdown starts on every successful response, even when the response has no
                // data and no image is shown.
                mVcRefreshImg.startCountdown();
                if (null != response.getData()) {
                    BitmapUtils.loadBase64(response.getData().getCaptcha(), new Observer<Bitmap>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            captchaSubscribe = d;
                        }

                        @Override
                        public void onNext(Bitmap bitmap) {
                            if (bitmap != null) {
                                mIvVerifyCode.setImageBitmap(bitmap);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showTextRes(R.string.data_error);
                        }
                    });

                    // The uid is stored right after the asynchronous decode is started, so it is
                    // set even if the image later fails to decode.
                    mUid = response.getData().getUid();
                }
            }

            @Override
            public void onFailure(String message, int code) {
                // On failure the server message is shown, the countdown is not started, and mUid
                // keeps its previous value.
                ToastUtils.showText(message);
            }

        };

        // The request runs on the io scheduler and its callbacks arrive on the main thread, which
        // is why onSuccess can touch views directly.
        ApiClient.getInstance().createService(ApiService.class)
                .getCaptcha()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(graphicVerifyCodeObserver);
    }

    @Override
    public void show(FragmentManager manager) {
        // Uses the class simple name as the fragment tag.
        show(manager, GraphicVerifyCodeDialog.class.getSimpleName());
    }

    public GraphicVerifyCodeDialog setOnClickConfirmListener(OnConfirmListener onClickConfirmListener) {
        mOnClickConfirmListener = onClickConfirmListener;
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then the countdown is reset and both pending subscriptions
        // are disposed so no callback reaches the dead views.
        mVcRefreshImg.reset();
        if (null != graphicVerifyCodeObserver) {
            graphicVerifyCodeObserver.dispose();
        }
        if (null != captchaSubscribe && !captchaSubscribe.isDisposed()) {
            captchaSubscribe.dispose();
        }
    }

    public interface OnConfirmListener {
        void onConfirm(String verifyCode, String uid);
    }
}
