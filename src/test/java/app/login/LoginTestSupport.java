package app.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renraria.base_component.database.DbUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.util.ActivityStack;
import backend.BackendServer;
import testing.TestHost;

/** The host's backend (TestHost), users of it, and waits. */
final class LoginTestSupport {
    private static int next;

    private LoginTestSupport() {
    }

    static BackendServer backend() {
        return TestHost.backend();
    }

    /** The backend, and the router pointed at this test's Application and main thread. */
    static void start() {
        TestHost.backend();
        TestHost.routerOnThisApp();
    }

    /** A phone number no earlier test of this JVM has used. */
    static String newMobile() {
        return String.format("1351%07d", (System.nanoTime() / 1000 + next++) % 10_000_000);
    }

    /** Logs a new user in at the backend and stores the session the way the app does. */
    static JsonObject signIn(String mobile) throws IOException {
        String token = backend().login(mobile);
        JsonObject answer = JsonParser.parseString(backend().post("/capi/account/user/autologin", token, "{}")).getAsJsonObject();
        JsonObject user = answer.getAsJsonObject("data");
        DbUtil.saveOrUpdateNativeToken(token, user.get("uid").getAsString(), user.get("nickname").getAsString(), "");
        return user;
    }

    /** Ends what a test left behind: the session and the activities the stack holds. */
    static void reset() {
        DbUtil.logOut();
        ActivityStack.getInstance().finishAll();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(10);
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

    /** Skips started activities until one of this class, then creates and resumes it. */
    static <T extends Activity> T open(Class<T> cls) {
        while (true) {
            Intent intent = nextStarted();
            assertNotNull(intent.getComponent());
            if (cls.getName().equals(intent.getComponent().getClassName())) {
                return Robolectric.buildActivity(cls, intent).setup().get();
            }
        }
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        idle();
    }
}
