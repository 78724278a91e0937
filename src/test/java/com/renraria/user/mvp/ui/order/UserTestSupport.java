package com.renraria.user.mvp.ui.order;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renraria.base_component.database.DbUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import testing.TestHost;

/** The backend replacement (one per test JVM: the app keeps its Retrofit client), sign-in and waits. */
final class UserTestSupport {
    private static int next;

    private UserTestSupport() {
    }

    static synchronized BackendServer backend() throws IOException {
        return TestHost.backend();
    }

    /** Signs the app in as a new user, the way the splash stores an auto-login answer; returns its token. */
    static String signInNewUser() throws IOException {
        String mobile = String.format("1361234%04d", (System.nanoTime() / 1000 + next++) % 10000);
        String token = backend().login(mobile);
        JsonObject me = JsonParser.parseString(backend().post("/capi/account/user/autologin", token, "{}"))
                .getAsJsonObject().getAsJsonObject("data");
        DbUtil.saveOrUpdateNativeToken(token, me.get("uid").getAsString(), me.get("nickname").getAsString(), "");
        return token;
    }

    /** Posts to the backend with this token and returns the envelope's data. */
    static JsonElement call(String token, String path, String json) throws IOException {
        JsonObject answer = JsonParser.parseString(backend().post(path, token, json)).getAsJsonObject();
        if (answer.get("code").getAsInt() != 1511200) fail(path + ": " + answer);
        return answer.get("data");
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    static void waitUntil(String what, BooleanSupplier condition) {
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
    static Intent nextStarted() {
        Intent[] found = new Intent[1];
        waitUntil("an activity start", () -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return found[0];
    }

    /** Waits for the app to start an activity of this class, and creates and resumes it. */
    static <T extends Activity> T open(Class<T> cls) {
        Intent intent = nextStarted();
        assertNotNull(intent.getComponent());
        if (!cls.getName().equals(intent.getComponent().getClassName())) fail("started " + intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
