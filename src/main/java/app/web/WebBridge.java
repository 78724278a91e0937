package app.web;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import app.jump.router.PageNavigator;

import java.util.Map;

/**
 * The object a page's script reaches as window.WebBridge. callHandler(name, data, callbackId) runs,
 * on the main thread, the handler the app registered under that name, while the page shown is on
 * the navigator's white list; the handler's answer is passed to the page's global function named
 * callbackId.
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
    public final PageNavigator navigator;

    public WebBridge(WebView webView, Map<String, Handler> handlers, PageNavigator navigator) {
        this.webView = webView;
        this.handlers = handlers;
        this.navigator = navigator;
    }

    @JavascriptInterface
    public void callHandler(String name, String data, String callbackId) {
        webView.post(() -> {
            Handler handler = handlers.get(name);
            if (handler != null && navigator.checkH5WhiteList(webView.getUrl())) {
                handler.handle(data, result -> {
                    if (callbackId != null && !callbackId.isEmpty()) {
                        webView.evaluateJavascript(callbackId + "(" + result + ")", null);
                    }
                });
            }
        });
    }
}
