package app.net.interceptor;

import com.renraria.base_component.mvp.bean.ApiLogBean;

import app.util.ApiLogStore;
import app.util.Logger;

import i.g_2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import k.e0;
import k.f0;
import k.g0;
import k.h0;
import k.w;
import k.y;
import k.z;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能 接口调试拦截器
 */

public class LoggingInterceptor implements y {
    public final Charset utf8Charset;

    public LoggingInterceptor() {
        Charset charset = StandardCharsets.UTF_8;
        this.utf8Charset = charset;
    }

    /**
     * Headers are stored with their values as sent. The masking in headersForLog applies only to
     * the log line.
     */
    public final void reportApiLog(e0 request, String requestBody, long reqSendTime, long responseTime, String responseBody) {
        w headers = request.d();
        JSONObject headerJson = new JSONObject();
        for (g_2 header : headers) {
            try {
                // Keys are header names, so for a repeated header only the last value is kept.
                headerJson.put((String) header.c(), header.d());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ApiLogBean apiLogBean = new ApiLogBean(request.i().toString(), request.f(), headerJson.toString(), requestBody, responseBody, reqSendTime, responseTime);
        ApiLogStore.getInstance().addLog(apiLogBean);
    }

    /**
     * 日志输出用的请求头，隐藏认证信息和Cookie
     */
    private String headersForLog(e0 request) {
        StringBuilder builder = new StringBuilder();
        for (g_2 header : request.d()) {
            String name = (String) header.c();
            // Compared ignoring case because header names are case-insensitive.
            boolean hidden = "Authorization".equalsIgnoreCase(name) || "Cookie".equalsIgnoreCase(name);
            builder.append(name).append(": ").append(hidden ? "***" : header.d()).append("\n");
        }
        return builder.toString();
    }

    @Override
    public g0 intercept(y.a chain) throws IOException {
        e0 request = chain.T();
        f0 requestBody = request.a();
        String requestBodyString = null;
        if (requestBody != null) {
            Buffer requestBuffer = new Buffer();
            // The body is copied into a separate buffer, so the request passed on below still
            // carries it.
            requestBody.writeTo(requestBuffer);
            Charset charset = this.utf8Charset;
            z contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.a(this.utf8Charset);
            }
            if (charset != null) {
                requestBodyString = requestBuffer.readString(charset);
            }
        }
        Logger.logInfo("请求地址Url ====>" + request.i() + "      请求方式 method====>" + request.f() + "      请求头Headers ====>" + headersForLog(request));
        Logger.logError("请求参数body ====>" + requestBodyString);

        long timestamp = System.nanoTime();
        long localTimestamp = System.currentTimeMillis();
        g0 response = chain.a(request);
        // Send time is wall-clock time, while the duration uses nanoTime because that clock is
        // unaffected by clock changes.
        long reqSendTime = localTimestamp;
        long elapsedTime = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - timestamp);
        h0 responseBody = response.a();
        // Nothing is logged or stored when the response has no body.
        if (responseBody != null) {
            BufferedSource bufferedSource = responseBody.g();
            // Reads the whole body into the source's buffer. Reading from a clone leaves it
            // unconsumed for the caller. It is always decoded as UTF-8, whatever the content type.
            bufferedSource.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = bufferedSource.getBuffer();
            String responseBodyStr = buffer.clone().readString(StandardCharsets.UTF_8);
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("response.code", response.d());
                jsonObject.put("response.message", response.i());
                jsonObject.put("response.耗时", elapsedTime + "ms");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.logInfo("responseJson监测返回===>" + jsonObject.toString());
            Logger.logError("接口->" + request.i() + ".返回数据===>" + responseBodyStr);
            // responseTime receives the elapsed duration in milliseconds, not a timestamp.
            reportApiLog(request, requestBodyString, reqSendTime, elapsedTime, responseBodyStr);
        }
        return response;
    }
}
