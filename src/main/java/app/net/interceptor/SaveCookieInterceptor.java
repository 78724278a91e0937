package app.net.interceptor;

import app.util.cache.CacheStore;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

/**
 * 功能 保存Cookie
 */

public class SaveCookieInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        //这里获取请求返回的cookie
        Request request = chain.request();
        Response response = chain.proceed(request);
        List<String> cookieList = response.headers("Set-Cookie");
        // Without Set-Cookie headers, the value stored earlier for this host is kept.
        if (!cookieList.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            Iterator<String> cookieIterator = cookieList.iterator();

            while (cookieIterator.hasNext()) {
                String s = cookieIterator.next();
                // Each full Set-Cookie line, attributes included, is followed by a comma. For
                // example, "a=1; Path=/" and "b=2" are stored as "a=1; Path=/,b=2,".
                stringBuilder.append(s).append(",");
            }
            //将cookie信息按host保存到本地
            String host = response.request().url().host();
            // Cookies stored earlier for the host that this response does not set again are kept.
            // The stored value is split at the commas written above, which no space follows (an
            // Expires date has one).
            for (String stored : CacheStore.getString(host, "").split(",(?! )")) {
                String name = stored.split("=", 2)[0];
                if (!stored.isEmpty() && !("," + stringBuilder).contains("," + name + "=")) {
                    stringBuilder.append(stored).append(",");
                }
            }
            CacheStore.putString(host, stringBuilder.toString());
        }
        return response;
    }
}
