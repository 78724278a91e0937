/*
 * Debug interceptor that prints each request and response through Logger and records the exchange
 * as an ApiLogBean in ApiLogStore. intercept copies the request body out before sending, times the
 * call, then reads the response body from a cloned buffer so the caller still receives it intact.
 * reportApiLog runs only when the response has a body.
 */
package app.net.interceptor;

import com.renraria.base_component.mvp.bean.ApiLogBean;

import app.util.ApiLogStore;
import app.util.Logger;

import kotlin.Pair;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能 接口调试拦截器
 */

public class LoggingInterceptor implements Interceptor {
    public final Charset utf8Charset;

    public LoggingInterceptor() {
        this.utf8Charset = StandardCharsets.UTF_8;
    }

    /**
     * Puts the request headers into a JSON object by name, so a header repeated under one name
     * keeps only its last value, then stores the entry; reqSendTime is the wall-clock send time
     * and responseTime the elapsed milliseconds.
     */
    public final void reportApiLog(Request request, String requestBody, long reqSendTime, long responseTime, String responseBody) {
        Headers headers = request.headers();
        JSONObject headerJson = new JSONObject();
        for (Pair<? extends String, ? extends String> header : headers) {
            try {
                headerJson.put((String) header.getFirst(), header.getSecond());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ApiLogBean apiLogBean = new ApiLogBean(request.url().toString(), request.method(), headerJson.toString(), requestBody, responseBody, reqSendTime, responseTime);
        ApiLogStore.getInstance().addLog(apiLogBean);
    }

    /**
     * 日志输出用的请求头，隐藏认证信息和Cookie
     */
    private String headersForLog(Request request) {
        StringBuilder builder = new StringBuilder();
        for (Pair<? extends String, ? extends String> header : request.headers()) {
            String name = (String) header.getFirst();
            // Names are matched without regard to case, so "authorization" is masked too; every
            // other header appears as a "name: value" line.
            boolean hidden = "Authorization".equalsIgnoreCase(name) || "Cookie".equalsIgnoreCase(name);
            builder.append(name).append(": ").append(hidden ? "***" : header.getSecond()).append("\n");
        }
        return builder.toString();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();
        String requestBodyString = null;
        if (requestBody != null) {
            Buffer requestBuffer = new Buffer();
            // Copies the body into a local buffer for logging; the request passed to proceed below
            // is the original object.
            requestBody.writeTo(requestBuffer);
            Charset charset = this.utf8Charset;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                // The declared charset wins; UTF-8 is used when the content type names none.
                charset = contentType.charset(this.utf8Charset);
            }
            if (charset != null) {
                requestBodyString = requestBuffer.readString(charset);
            }
        }
        Logger.logInfo("请求地址Url ====>" + request.url() + "      请求方式 method====>" + request.method() + "      请求头Headers ====>" + headersForLog(request));
        Logger.logError("请求参数body ====>" + requestBodyString);

        // nanoTime is monotonic and measures the duration, while currentTimeMillis supplies the
        // calendar time stored as the send time.
        long timestamp = System.nanoTime();
        long localTimestamp = System.currentTimeMillis();
        // If proceed throws, the exception propagates and nothing is logged or stored for the
        // response.
        Response response = chain.proceed(request);
        long reqSendTime = localTimestamp;
        long elapsedTime = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - timestamp);
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            BufferedSource bufferedSource = responseBody.source();
            bufferedSource.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = bufferedSource.getBuffer();
            // Reading a clone leaves the source's buffer full, so the body returned to the caller
            // can still be read; the text is always decoded as UTF-8, whatever the response
            // declares.
            String responseBodyStr = buffer.clone().readString(StandardCharsets.UTF_8);
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("response.code", response.code());
                jsonObject.put("response.message", response.message());
                jsonObject.put("response.耗时", elapsedTime + "ms");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.logInfo("responseJson监测返回===>" + jsonObject.toString());
            Logger.logError("接口->" + request.url() + ".返回数据===>" + responseBodyStr);
            reportApiLog(request, requestBodyString, reqSendTime, elapsedTime, responseBodyStr);
        }
        return response;
    }
}
