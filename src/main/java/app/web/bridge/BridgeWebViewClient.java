package app.web.bridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.jump.router.PageNavigator;
import app.web.WebBridge;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the pages in the WebView and puts the JS bridge (window.WebBridge) on it; the app's
 * handlers are registered here by name.
 */
public class BridgeWebViewClient extends WebViewClient {
    public final Map<String, WebBridge.Handler> handlers = new HashMap<>();

    public BridgeWebViewClient(WebView webView, PageNavigator navigator) {
        webView.addJavascriptInterface(new WebBridge(webView, handlers, navigator), "WebBridge");
    }

    public void registerHandler(String name, WebBridge.Handler handler) {
        handlers.put(name, handler);
    }
}
