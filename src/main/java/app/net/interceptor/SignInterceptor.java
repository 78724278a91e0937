/*
 * Signs POST bodies. signRequest reads the JSON body with readBody, and signJson adds a timestamp
 * and nonce, builds a sorted key=value string and derives a sign from it through LinkConverter.
 * The request is then rebuilt with a body of the form {"param": ..., "sign": ...}. Other methods,
 * and POSTs whose body has another content type, go through untouched.
 */
package app.net.interceptor;

import android.text.TextUtils;

import app.launch.AppState;
import app.device.LinkConverter;
import app.integration.JsonParser;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.MediaType;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能 签名拦截器
 */

public class SignInterceptor implements Interceptor {
    public final Charset utf8Charset;

    public final Request signRequest(Request request) {
        RequestBody requestBody = request.body();
        // 已有非JSON类型的请求体时不签名
        if (requestBody != null && requestBody.contentType() != null &&
                !TextUtils.equals(requestBody.contentType().toString(), "application/json; charset=UTF-8")) {
            return request;
        }
        // The content type must equal that exact string, so a body typed plain "application/json"
        // is returned unsigned; a POST with no body reaches here and is signed with an empty
        // parameter object.
        String oldJson = readBody(requestBody, "");
        String json = signJson(oldJson);
        requestBody = RequestBody.create(json, MediaType.parse("application/json; charset=UTF-8"));
        Request.Builder builder = request.newBuilder();
        // post() sets the method to POST, which is the only method intercept sends here.
        builder.post(requestBody);
        return builder.build();
    }

    public SignInterceptor() {
        this.utf8Charset = Charset.forName("UTF-8");
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if ("POST".equals(request.method())) {
            request = this.signRequest(request);
        }
        return chain.proceed(request);
    }

    public final String signJson(String jsonParam) {
        JSONObject jsonObject = null;
        if (!TextUtils.isEmpty(jsonParam)) {
            try {
                jsonObject = new JSONObject(jsonParam);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Empty or unparsable input falls back to an empty object, so the output still carries
        // timestamp, nonce and sign.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String nonce = UUID.randomUUID().toString();
        try {
            // The timestamp is the local clock plus AppState.serverTimeOffset.
            jsonObject.put("timestamp", AppState.serverTimeOffset + System.currentTimeMillis());
            jsonObject.put("nonce", nonce);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        HashMap<String, Object> jsonMap = JsonParser.parseOrderedMap(json);
        // Keys are sorted by their original case and lowercased only when written, so "B" sorts
        // before "a". For keys a, b, nonce and timestamp the content reads
        // a=...&b=...&nonce=...&timestamp=...; values that are not Strings are rendered through
        // fastjson's JSON.toJSON.
        List<String> keys = new ArrayList<String>(jsonMap.keySet());
        Collections.sort(keys);
        StringBuilder jsonBuilder = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            Object value = jsonMap.get(key);
            String valStr;
            if (value == null) {
                valStr = "";
            } else if (value instanceof String || value.getClass().isPrimitive()) {
                valStr = value.toString();
            } else {
                valStr = JSON.toJSON(value).toString();
            }
            String splitStr = i == 0 ? "" : "&";
            jsonBuilder.append(splitStr).append(key.toLowerCase()).append("=").append(valStr);
        }
        String content = jsonBuilder.toString();
        String secretKey = "YOUR_SIGN_SECRET";
        StringBuilder stringBuilder = new StringBuilder();
        // The signed text is the content, then "#", the secret key and the nonce again.
        stringBuilder.append(content).append("#").append(secretKey).append(nonce);
        String sign = LinkConverter.convert(stringBuilder.toString());
        JSONObject jsonResult = new JSONObject();
        try {
            // The param object sent is the same object whose fields were signed, including
            // timestamp and nonce.
            jsonResult.put("param", jsonObject);
            jsonResult.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonResult.toString();
    }

    /**
     * Returns defaultValue when the body is null, when writing it fails, or when no charset is
     * found.
     */
    public final String readBody(RequestBody requestBody, String defaultValue) {
        String bodyString = defaultValue;
        if (requestBody != null) {
            Buffer requestBuffer = new Buffer();

            try {
                requestBody.writeTo(requestBuffer);
                Charset charset = this.utf8Charset;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(this.utf8Charset);
                }
                if (charset != null) {
                    bodyString = requestBuffer.readString(charset);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bodyString;
    }

}
