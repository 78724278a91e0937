package com.renraria.base_component.commonmodule.web;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.web.WebBridge;

/** The page's view of the JS bridge. */
public final class WebTestSupport {

    private WebTestSupport() {
    }

    /** What a page's script reaches as window.WebBridge, or null when the page has no bridge. */
    public static WebBridge bridge(WebActivity web) {
        return (WebBridge) shadowOf(web.mWebView).getJavascriptInterface("WebBridge");
    }

    /** Calls a bridge handler as the page's script would (from the WebView's JS thread), then lets the app handle it. */
    public static void call(WebActivity web, String handler, String data, String callbackId) throws InterruptedException {
        Thread js = new Thread(() -> bridge(web).callHandler(handler, data, callbackId), "JavaBridge");
        js.start();
        js.join();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
