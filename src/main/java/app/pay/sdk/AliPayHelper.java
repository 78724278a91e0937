/*
 * Runs an Alipay payment off the main thread and reports the outcome as a local broadcast. payAli
 * starts a new thread that calls the blocking PayTask.payV2, then posts the result map to the
 * handler as a message with what set to 1. The handler parses the result status and broadcasts one
 * of three pay actions through LocalBroadcastManager on the application context, so receivers need
 * no reference to this helper.
 */
package app.pay.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.sdk.app.PayTask;
import com.renraria.base_component.application.BaseApplication;

import app.util.Logger2;

import java.util.Map;

public final class AliPayHelper {
    public Handler handler;

    public AliPayHelper() {
        // The no-argument Handler binds to the constructing thread's Looper, so construct this on
        // a thread that has one, normally the main thread; results are handled there.
        this.handler = new AliPayHandler();
    }

    public void payAli(Activity activity, String orderInfo) {

        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            // payV2 blocks until the Alipay flow returns, which is why it runs on its own thread
            // rather than the caller's.
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            handler.sendMessage(msg);
        };

        new Thread(payRunnable).start();
    }

    public static class AliPayHandler extends Handler {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 messages, as sent by payAli, carry a result map to cast.
            if (msg.what != 1) {
                return;
            }

            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.parse();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            Logger2.logError("payResult------"+payResult.toString());
            Intent intent = new Intent();
            intent.putExtra("pay_type", 0);
            // Example: status "9000" broadcasts action_pay_success, "6001" broadcasts
            // action_pay_cancel, and any other value, including null, broadcasts
            // action_pay_failed; every broadcast carries pay_type 0.
            if (TextUtils.equals(resultStatus, "9000")) {
                intent.setAction("action_pay_success");
            } else if (TextUtils.equals(resultStatus, "6001")) {
                // 用户中途取消
                intent.setAction("action_pay_cancel");
            } else {
                intent.setAction("action_pay_failed");
            }
            Context applicationContext = BaseApplication.getAppContext();
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent);
        }
    }
}
