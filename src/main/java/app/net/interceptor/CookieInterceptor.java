/*
 * Looks up the cookie string stored for the request's host and, when one exists, sends it as the
 * Cookie header, replacing any the caller set.
 */
package app.net.interceptor;

import android.text.TextUtils;

import app.util.cache.CacheStore;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

/**
 * 功能 设置应用缓存的Cookie
 */

public class CookieInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        //从本地缓存中读取该host的cookie，添加到request的header中
        Request request = chain.request();
        Request.Builder reqBuilder = request.newBuilder();
        String host = request.url().host();
        String cookie = CacheStore.getString(host, "");
        // An empty or absent entry sends no Cookie header. SaveCookieInterceptor writes each
        // cookie followed by a comma, so a stored "a=1,b=2," is sent as "a=1,b=2".
        if (!TextUtils.isEmpty(cookie)) {
            // 去掉末尾多余的分隔符
            cookie = cookie.substring(0, cookie.length() - 1);
            reqBuilder.header("Cookie", cookie);
        }
        return chain.proceed(reqBuilder.build());
    }
}
