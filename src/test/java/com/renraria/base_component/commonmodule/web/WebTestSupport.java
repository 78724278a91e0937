package com.renraria.base_component.commonmodule.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.web.WebBridge;
import backend.BackendServer;
import testing.TestHost;

/** The backend replacement (one per test JVM: the app keeps its Retrofit client), waits, and the page's view of the JS bridge. */
public final class WebTestSupport {

    private WebTestSupport() {
    }

    public static synchronized BackendServer backend() throws IOException {
        return TestHost.backend();
    }

    /**
     * The router is set up once per process (its init is skipped once done), while Robolectric makes a
     * new application and main thread for each test: point it at this test's.
     */
    public static void routerOnThisApp() {
        try {
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            java.lang.reflect.Field context = router.getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
            java.lang.reflect.Field handler = router.getDeclaredField("mHandler");
            handler.setAccessible(true);
            handler.set(null, new Handler(Looper.getMainLooper()));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (network answers and router interceptors run on other threads). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next activity the app starts and returns its intent. */
    public static Intent nextStarted() {
        Intent[] found = new Intent[1];
        waitUntil("an activity start", () -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return found[0];
    }

    /** Waits for the app to start an activity of this class, and creates and resumes it. */
    public static <T extends Activity> ActivityController<T> open(Class<T> cls) {
        Intent intent = nextStarted();
        assertNotNull(intent.getComponent());
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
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
