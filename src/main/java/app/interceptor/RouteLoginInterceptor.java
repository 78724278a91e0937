/*
 * Gates ARouter navigation by the integer extra on the target route. Extra 1 needs a logged-in
 * user. Extra 2 needs a non-blank "url" string in the postcard's extras. Any other value passes
 * through. A blocked login-only route opens the login screen with the Context kept from init, and
 * every interrupt is reported with a null cause.
 */
package app.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import app.launch.AppState;
import app.util.Logger2;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

@Interceptor(priority = 1)
public class RouteLoginInterceptor implements IInterceptor {

    /**
     * Set in init and read later by the login launch in process; it is the context ARouter hands
     * to the interceptor.
     */
    public Context context;

    @Override
    public void init(final Context context) {
        this.context = context;
        Logger2.logInfo("ArouterInterceptor 初始化");
    }

    @Override
    public void process(Postcard postcard, final InterceptorCallback callback) {
        Logger2.logInfo("ArouterInterceptor 开始执行");
        if (postcard.getExtra() == 1) {
            if (AppState.loggedIn) {
                callback.onContinue(postcard);
            } else {
                // Login is posted to the Android main thread through a one-item Single, so it
                // starts there whatever thread runs process. The interrupt below is issued at
                // once, without waiting for it.
                Single.just(0)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Consumer<Integer>) integer -> {
                            AppState.startLoginWithContext(false, context);
                        });
                callback.onInterrupt(null);
            }
        } else if (postcard.getExtra() == 2) {
            if (postcard.getExtras() != null) {
                String url = postcard.getExtras().getString("url");
                // The first check also covers null, so trim never runs on null. A value of only
                // spaces, such as "  ", is empty after trim and is refused.
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(url.trim())) {
                    callback.onContinue(postcard);
                } else {
                    callback.onInterrupt(null);
                }
            } else {
                callback.onInterrupt(null);
            }
        } else {
            callback.onContinue(postcard);
        }
    }
}
