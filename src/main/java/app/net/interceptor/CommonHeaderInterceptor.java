/*
 * Adds the platform, app version name, language, auth token and device id from AppState as headers
 * on every request before passing it on.
 */
package app.net.interceptor;

import com.renraria.base_component.application.BaseApplication;

import app.launch.AppState;
import app.util.SystemUtil;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

/**
 * 功能 公共请求类
 */

public class CommonHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        builder.header("os", "android");
        builder.header("version", SystemUtil.getVersionName(BaseApplication.getAppContext()));

        String language = AppState.language;
        // OkHttp's header() rejects null values, so missing AppState fields are sent as empty
        // headers; header() also replaces any value the caller already set under that name.
        if(language == null){
            language = "";
        }
        builder.header("lang", language);

        String token = AppState.token;
        if(token == null){
            token = "";
        }
        builder.header("Authorization", token);


        String deviceId = AppState.deviceId;
        if(deviceId == null){
            deviceId = "";
        }
        builder.header("deviceid", deviceId);

        return chain.proceed(builder.build());
    }
}
