/*
 * Turns RxJava stream errors for BaseBean responses into a code, a toast and an onFailure call.
 * onError passes the throwable and the application context to handleException, which logs it and
 * maps its class to a code. showErrorMessage shows the toast for that code and calls onFailure
 * with an empty message. onNext is left to subclasses, and onComplete does nothing.
 */
package app.net.observer;

import android.content.Context;

import com.renraria.base_component.R;
import com.renraria.base_component.application.BaseApplication;
import com.renraria.base_component.net.bean.response.BaseBean;

import app.util.Logger2;
import app.util.ResourceUtil;
import app.core.base.util.toast.ToastUtils;
import com.google.gson.JsonParseException;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

/**
 * onError turns any stream error into at most one toast and exactly one
 * onFailure call.
 */
public abstract class ErrorObserver<T> extends DisposableObserver<BaseBean<T>> {
    @Override
    public void onError(Throwable throwable) {
        handleException(BaseApplication.getAppContext(), throwable);
    }

    //错误回调
    public final void handleException(Context context, Throwable throwable) {
        Logger2.logError("dealException: ====>" + throwable.getMessage());
        //网络错误
        if (throwable instanceof ConnectException
                || throwable instanceof UnknownHostException) {
            showErrorMessage(1001, context);
        } else if (throwable instanceof InterruptedException) {
            showErrorMessage(1002, context);
        } else if (throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof ParseException
                || throwable instanceof NumberFormatException) {
            throwable.getMessage();
            Logger2.logError("解析出错: =====>" + throwable.getMessage());
            showErrorMessage(1003, context);
        }
        //请求超时
        else if (throwable instanceof SocketTimeoutException) {
            showErrorMessage(1005, context);
        } else if (throwable instanceof java.lang.UnknownError) {
            showErrorMessage(1004, context);
        } else {
            showErrorMessage(1004, context);
        }
    }

    public void showErrorMessage(int exceptionCode, Context context) {
        switch (exceptionCode) {
            case 1001:
                ToastUtils.showToast(ResourceUtil.getStringById(R.string.connect_error));
                // onFailure gets an empty message in every branch here, so subclasses receive only
                // the code.
                onFailure("", exceptionCode);
                break;
            case 1002:
                ToastUtils.showToast(ResourceUtil.getStringById(R.string.connect_timeout));
                onFailure("", exceptionCode);
                break;
            case 1003:
                ToastUtils.showToast(ResourceUtil.getStringById(R.string.connect_dataFormatException));
                onFailure("", exceptionCode);
                break;
            case 1004:
                ToastUtils.showToast(ResourceUtil.getStringById(R.string.getDataError_tryAgainLater));
                onFailure("", exceptionCode);
                break;
            case 1005:
                ToastUtils.showToast(ResourceUtil.getStringById(R.string.request_timeout));
                onFailure("", exceptionCode);
                break;
            // Any other code, such as the 0 that PresenterObserver passes for a null body, shows
            // no toast and reports 1004 instead of the code given.
            default:
                onFailure("", 1004);
                break;
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * Called once for each handled error, and also by PresenterObserver with server response
     * codes.
     */
    public abstract void onFailure(String msg, int code);
}
