package app.net.interceptor;

import com.renraria.base_component.application.BaseApplication;

import app.launch.AppState;
import app.util.SystemUtil;

import java.io.IOException;

import k.e0;
import k.g0;
import k.y;

/**
 * 功能 公共请求类
 */

public class CommonHeaderInterceptor implements y {
    @Override
    public g0 intercept(y.a chain) throws IOException {
        e0 request = chain.T();
        e0.a builder = request.g();
        builder.a("os", "android");
        builder.a("version", SystemUtil.getVersionName(BaseApplication.getAppContext()));

        String language = AppState.language;
        // Nulls become empty strings, so every request carries each header, even before login or
        // language setup.
        if(language == null){
            language = "";
        }
        builder.a("lang", language);

        String token = AppState.token;
        if(token == null){
            token = "";
        }
        builder.a("Authorization", token);


        String deviceId = AppState.pendingRoute;
        if(deviceId == null){
            deviceId = "";
        }
        builder.a("deviceid", deviceId);

        e0 reqBuilder = builder.a();

        return chain.a(reqBuilder);
    }
}
