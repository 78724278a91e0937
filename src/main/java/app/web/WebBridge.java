package app.web;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.Map;

/**
 * The object a page's script reaches as window.WebBridge. callHandler(name, data, callbackId) runs,
 * on the main thread, the handler the app registered under that name; the handler's answer is
 * passed to the page's global function named callbackId.
 */
public class WebBridge {
    public interface Handler {
        void handle(String data, Callback function);
    }

    public interface Callback {
        void handle(JSONObject data);
    }

    public final WebView webView;
    public final Map<String, Handler> handlers;

    public WebBridge(WebView webView, Map<String, Handler> handlers) {
        this.webView = webView;
        this.handlers = handlers;
    }

    @JavascriptInterface
    public void callHandler(String name, String data, String callbackId) {
        webView.post(() -> {
            Handler handler = handlers.get(name);
            if (handler != null) {
                handler.handle(data, result -> {
                    if (callbackId != null && !callbackId.isEmpty()) {
                        webView.evaluateJavascript(callbackId + "(" + result + ")", null);
                    }
                });
            }
        });
    }
}
