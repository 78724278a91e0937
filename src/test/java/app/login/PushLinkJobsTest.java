/*
 * Robolectric tests of opening push notifications and deep links, both with the main screen
 * already running and with the app closed. Notifications go to PushMessageReceiver as JPush
 * "notification opened" intents, and links go to IntentParseActivity as VIEW intents. The tests
 * then read the started activities in order. When no main screen exists, the target waits in
 * PushRouter.pushMsg and the splash starts; building MainActivity and idling the looper 600 ms
 * lets it be replayed. tearDown clears pushMsg so a held message cannot reach the next test.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.TestHost.nextStarted;
import static testing.TestHost.signOut;
import static testing.TestHost.start;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.renraria.base_component.commonmodule.push.receiver.PushMessageReceiver;
import com.renraria.base_component.commonmodule.push.receiver.PushReceiver;
import com.renraria.base_component.mvp.intentparse.IntentParseActivity;
import com.renraria.main.mvp.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.push.PushRouter;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.JNotifyActivity;
import testing.TestHost;

/** Opening a push notification and opening the app from a deep link. */
@RunWith(RobolectricTestRunner.class)
public class PushLinkJobsTest {
    /**
     * The splash's class name, which is expected to be the first activity whenever the app is
     * opened from outside while closed.
     */
    private static final String SPLASH = "com.renraria.main.mvp.ui.splash.SplashActivity";

    @Before
    public void setUp() throws Exception {
        start();
    }

    @After
    public void tearDown() {
        PushRouter.getInstance().pushMsg = null;
        signOut();
    }

    private static void openNotification(String extras) {
        // Builds the intent that JPush delivers when a notification is opened, with the payload
        // JSON as its extra, and hands it straight to the receiver.
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, extras);
        new PushMessageReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
    }

    private static void openLink(String params) {
        // The params JSON is URI-encoded into the query, and the assert requires the parse
        // activity to finish itself after handing the link on.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("renraria://open?params=" + Uri.encode(params)));
        assertTrue(Robolectric.buildActivity(IntentParseActivity.class, link).setup().get().isFinishing());
    }

    private static String started() {
        return nextStarted().getComponent().getClassName();
    }

    /** The main screen, as the splash leaves it; its resume replays what is pending half a second later. */
    private static void startMain() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Drains every activity the main screen's start-up launched, so later reads see only what
        // the test itself triggers; the empty loop body is all that is needed.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    private static void replay() {
        // 600 ms leaves a margin over the replay delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void notificationOpensItsPage() {
        startMain();
        openNotification("{\"pagetype\":3}");
        // With main running, the notification first opens JNotifyActivity and then the page for
        // pagetype 3.
        assertEquals(JNotifyActivity.class.getName(), started());
        assertEquals("com.renraria.user.mvp.ui.message.MessageFanListActivity", started());
    }

    @Test
    public void notificationWaitsForTheMainScreenWhenTheAppIsClosed() {
        // No main screen exists yet, so the push is expected to start the splash instead of its
        // page.
        openNotification("{\"pagetype\":2}");
        assertEquals(SPLASH, started());
        startMain();
        replay();
        Intent page = nextStarted();
        while (!page.getComponent().getClassName().endsWith("MessageNotificationActivity")) page = nextStarted();
        assertEquals(2, page.getExtras().getInt("notification_type"));
        assertNull(PushRouter.getInstance().pushMsg);
    }

    @Test
    public void badPushPayloadsAreDropped() {
        startMain();
        // A payload that is not JSON is dropped, leaving nothing held for replay.
        openNotification("not json");
        replay();
        assertNull(PushRouter.getInstance().pushMsg);
        // the legacy receiver opens main for any JSON payload, and nothing otherwise
        Intent legacy = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "{}");
        new PushReceiver().onReceive(RuntimeEnvironment.getApplication(), legacy);
        assertEquals(MainActivity.class.getName(), started());
    }

    @Test
    public void deepLinkOpensThePostWhenTheAppRuns() {
        startMain();
        // Page 4 with an id opens the post detail screen, with that id passed as postingId.
        openLink("{\"page\":4,\"data\":{\"id\":\"1\"}}");
        Intent post = nextStarted();
        assertEquals("com.renraria.community.mvp.ui.PostingDetailActivity", post.getComponent().getClassName());
        assertEquals("1", post.getExtras().getString("postingId"));
    }

    @Test
    public void deepLinkGoesThroughTheSplashWhenTheAppIsClosed() {
        // Page 2 carries a web address, which is expected to reach WebActivity's "url" extra
        // unchanged after the splash and the replay.
        openLink("{\"page\":2,\"data\":{\"url\":\"http://127.0.0.1/web/coupon\"}}");
        assertEquals(SPLASH, started());
        startMain();
        replay();
        Intent web = nextStarted();
        assertEquals("com.renraria.base_component.commonmodule.web.WebActivity", web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/web/coupon", web.getExtras().getString("url"));
    }

    @Test
    public void badDeepLinkOnlyStartsTheApp() {
        openLink("{broken");
        assertEquals(SPLASH, started());
        // a web page link whose address is not http(s) opens nothing
        startMain();
        openLink("{\"page\":2,\"data\":{\"url\":\"file:///data/data/com.renraria.stock/shared_prefs/cache.xml\"}}");
        // settle(300) gives any delayed launch time to happen before the queue is checked to be
        // empty.
        TestHost.settle(300);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
