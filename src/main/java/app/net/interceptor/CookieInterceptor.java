package app.net.interceptor;

import android.text.TextUtils;

import app.util.cache.CacheStore;

import java.io.IOException;

import k.e0;
import k.g0;
import k.y;

/**
 * 功能 设置应用缓存的Cookie
 */

public class CookieInterceptor implements y {
    @Override
    public g0 intercept(y.a chain) throws IOException {
        //从本地缓存中读取该host的cookie，添加到request的header中
        e0 request = chain.T();
        e0.a reqBuilder = request.g();
        String host = request.i().g();
        // Cookies are looked up by host only, so all ports and paths on one host share them.
        String cookie = CacheStore.getString(host, "");
        if (!TextUtils.isEmpty(cookie)) {
            // 去掉末尾多余的分隔符
            cookie = cookie.substring(0, cookie.length() - 1);
            reqBuilder.a("Cookie", cookie);
        }
        return chain.a(reqBuilder.a());
    }
}
