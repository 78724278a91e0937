package app.net.interceptor;

import app.util.cache.CacheStore;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import k.e0;
import k.g0;
import k.y;

/**
 * 功能 保存Cookie
 */

public class SaveCookieInterceptor implements y {
    @Override
    public g0 intercept(y.a chain) throws IOException {
        //这里获取请求返回的cookie
        e0 request = chain.T();
        g0 response = chain.a(request);
        List<String> cookieList = response.b("Set-Cookie");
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
            String host = response.o().i().g();
            // Overwrites the previous value for the host instead of merging with it.
            CacheStore.putString(host, stringBuilder.toString());
        }
        return response;
    }
}
