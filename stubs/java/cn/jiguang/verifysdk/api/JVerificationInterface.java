// Stand-in for JVerification (cn.jiguang.verifysdk.api), not served on Maven Central.
// Plain stand-in of an outside service: one-key login needs a SIM card and the carrier's network,
// which the host has not got. So preLogin and loginAuth answer, on the main thread, code 2016
// (JVerification's "network type not supported"): never 7000 (pre-login done) nor 6000 (token),
// and the app falls back to its phone-number login. No auth page is ever shown, so
// setCustomUIWithConfig and dismissLoginAuthActivity have nothing to do.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    public static final int CODE_NETWORK_NOT_SUPPORTED = 2016;
    private static final String MESSAGE = "network type not supported";

    public static void init(Context context) {
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(CODE_NETWORK_NOT_SUPPORTED, MESSAGE));
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(CODE_NETWORK_NOT_SUPPORTED, MESSAGE, null));
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void dismissLoginAuthActivity() {
    }
}
