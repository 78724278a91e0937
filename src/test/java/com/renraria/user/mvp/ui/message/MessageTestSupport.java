package com.renraria.user.mvp.ui.message;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renraria.base_component.database.DbUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import testing.TestHost;

/** The backend replacement (one per test JVM: the app keeps its Retrofit client) and a few waits. */
final class MessageTestSupport {

    private MessageTestSupport() {
    }

    /**
     * One server for the whole test JVM, whichever test class starts it: the app builds its Retrofit
     * client once, from api.base.url. It is kept in the system properties under "backend.server".
     */
    static synchronized BackendServer backend() throws IOException {
        return TestHost.backend();
    }

    /**
     * The router keeps the Application of the first test that initialised it; each test gets a new
     * one, so activities the app starts through the router must land in this test's.
     */
    static void routeIntoThisTest() {
        try {
            for (String owner : new String[]{"com.alibaba.android.arouter.launcher._ARouter", "com.alibaba.android.arouter.core.LogisticsCenter"}) {
                Field context = Class.forName(owner).getDeclaredField("mContext");
                context.setAccessible(true);
                context.set(null, RuntimeEnvironment.getApplication());
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The class a route leads to, made the way the router makes a fragment route's. */
    @SuppressWarnings("unchecked")
    static <T> T routed(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        try {
            return (T) postcard.getDestination().getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A user of the backend: its token and the autologin answer's uid and nickname. */
    static final class User {
        final String token, uid, nickname;

        User(String token, JsonObject login) {
            this.token = token;
            this.uid = login.get("uid").getAsString();
            this.nickname = login.get("nickname").getAsString();
        }

        /** Posts to the backend as this user and returns the envelope's data. */
        JsonObject call(String path, String json) throws IOException {
            JsonObject answer = JsonParser.parseString(backend().post(path, token, json)).getAsJsonObject();
            if (answer.get("code").getAsInt() != 1511200) fail(path + ": " + answer);
            return answer.get("data") != null && answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : new JsonObject();
        }
    }

    static User user(String mobile) throws IOException {
        String token = backend().login(mobile);
        JsonObject answer = JsonParser.parseString(backend().post("/capi/account/user/autologin", token, "{}")).getAsJsonObject();
        return new User(token, answer.getAsJsonObject("data"));
    }

    /** Signs the app in as this user, the way the splash stores an auto-login answer. */
    static void signIn(User u) {
        DbUtil.saveOrUpdateNativeToken(u.token, u.uid, u.nickname, "");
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
