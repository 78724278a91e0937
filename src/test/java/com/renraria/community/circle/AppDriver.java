package com.renraria.community.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renraria.base_component.database.DbUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import testing.TestHost;

/**
 * Drives the app the way a user would for the community tests: one backend replacement per test
 * JVM (the app reads its address once), a logged-in user, screens opened by their routes, and the
 * main looper run until the answer of the backend has reached the screen.
 */
public final class AppDriver {
    private AppDriver() {
    }

    /** The backend replacement's address (one server for the whole test JVM). */
    public static synchronized String backend() {
        return TestHost.backend().baseUrl();
    }

    /** Signs the user of this mobile in with the one-key login (creating the user), without the app. */
    public static JsonObject signIn(String mobile) {
        return call("/capi/account/open/user/onekeylogin", null, "{\"logintoken\":\"onekey-" + mobile + "\"}").getAsJsonObject("data");
    }

    /** Logs the user of this mobile in, in the backend and in the app; returns the user's token. */
    public static String login(String mobile) {
        JsonObject user = signIn(mobile);
        String token = user.get("token").getAsString();
        DbUtil.saveOrUpdateNativeToken(token, user.get("uid").getAsString(), user.get("nickname").getAsString(), "");
        return token;
    }

    public static String uid(String token) {
        return call("/capi/account/user/autologin", token, "{}").getAsJsonObject("data").get("uid").getAsString();
    }

    /** Asks the backend directly, as a second client would (to read what the app's calls left there). */
    public static JsonObject call(String path, String token, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            if (token != null) {
                c.setRequestProperty("Authorization", token);
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            } finally {
                c.disconnect();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Navigates to the route as the app does and builds the activity it started. */
    public static Activity open(String route, Intent extras) {
        backend();
        Application app = RuntimeEnvironment.getApplication();
        com.alibaba.android.arouter.facade.Postcard postcard = ARouter.getInstance().build(route);
        if (extras != null && extras.getExtras() != null) {
            postcard.with(extras.getExtras());
        }
        postcard.navigation(app);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return start(started[0]);
    }

    public static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lays the list out at a phone's size so that its rows exist. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
